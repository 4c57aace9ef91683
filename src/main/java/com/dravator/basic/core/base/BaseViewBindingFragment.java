/*
 * A fragment base whose layout comes from the binding class named as its type argument, inflated
 * by reflection. Its hooks run in lifecycle order: context is kept in onAttach, initBundle runs in
 * onCreate, onCreateView inflates the binding, and initWidget then initData run in onViewCreated.
 * binding stays null until onCreateView, so findViewById and any hook that touches views depend on
 * that order.
 */
package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment base of pages whose layout is a view binding: VB is inflated (its static inflate). The
 * arguments go to initBundle when the page is made, then initWidget and initData run once its
 * view stands.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments become an empty Bundle, so initBundle overrides never need a null check.
        initBundle(getArguments() == null ? new Bundle() : getArguments());
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The type argument is read off the direct superclass. Only a class that extends this one
        // directly with a concrete binding type passes the casts; any other subclass fails here
        // with a ClassCastException.
        Class<VB> type = (Class<VB>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // This calls the binding's static inflate(LayoutInflater, ViewGroup, boolean). Passing
            // false leaves the root unattached, because the fragment manager adds the returned
            // view to the container itself.
            binding = (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // A missing or failing inflate method is rethrown unchecked, so view creation fails at
            // once.
            throw new IllegalStateException(e);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    public void initBundle(Bundle bundle) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * The lookup covers only this fragment's own view tree. Before onCreateView, binding is null
     * and this call throws.
     */
    public View findViewById(int id) {
        return binding.getRoot().findViewById(id);
    }

    /**
     * The child manager ties the fragment to this fragment's lifecycle. The container id must be a
     * view inside this fragment's layout, and commit applies the change asynchronously.
     */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        getChildFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
    }
}
