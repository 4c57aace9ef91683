/*
 * A search event that can travel in an Intent or Bundle, though it carries no data in the parcel.
 */
package com.dravator.basic.dao.model.events;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search the user started, handed to the search result pages.
 */
public class SearchEvent implements Parcelable {
    public static final Creator<SearchEvent> CREATOR = new Creator<SearchEvent>() {
        @Override
        public SearchEvent createFromParcel(Parcel in) {
            // Nothing is written or read, so each event rebuilt from a parcel is a new, empty
            // instance.
            return new SearchEvent();
        }

        @Override
        public SearchEvent[] newArray(int size) {
            return new SearchEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
