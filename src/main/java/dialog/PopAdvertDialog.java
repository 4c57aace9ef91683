/*
 * Shows a pop advert's picture in a dialog built from the bean that newInstance stores in the
 * arguments; onCreateView reads it back, loads the picture and wires up the two clicks. Tapping
 * the picture hands the bean to PopNewsLauncher, which opens its page, and then dismisses the
 * dialog; the close view only dismisses it.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.main.R;

import helper.PopNewsLauncher;

/**
 * The pop advert of the launch: its picture opens the pop's page, the close button dismisses it.
 */
public class PopAdvertDialog extends DialogFragment {

    /**
     * The bean travels in the argument bundle rather than a field, so it is still there when the
     * fragment is recreated from its saved arguments.
     */
    public static PopAdvertDialog newInstance(PopDataBean popDataBean) {
        PopAdvertDialog dialog = new PopAdvertDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pop_data", popDataBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The key must match the one newInstance writes, or the cast gets nothing to read.
        PopDataBean popDataBean = (PopDataBean) requireArguments().getSerializable("pop_data");
        View view = inflater.inflate(R.layout.dialog_pop_advert, container, false);
        ImageView advert = view.findViewById(R.id.iv_pop_advert);
        ImageLoader.load(0, requireContext(), advert, popDataBean.getFloatUrl(), 8.0F, null, R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
        // The page is opened before dismiss, while requireContext still has an attached fragment
        // to draw on.
        advert.setOnClickListener(v -> {
            PopNewsLauncher.openPopNews(requireContext(), popDataBean);
            dismiss();
        });
        view.findViewById(R.id.iv_pop_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
