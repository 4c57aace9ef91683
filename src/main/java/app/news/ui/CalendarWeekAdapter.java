/*
 * Shows a strip of seven consecutive days ending on an anchor date, each with its weekday, day of
 * month and lunar date text, and highlights at most one selected day. buildWeekDays turns the
 * anchor into DayItem rows, and refreshDays rebuilds them for a new anchor. The selection lives in
 * selectedPosition and changes by a tap, by selectDate with an outside Calendar, or by
 * clearSelection. Each change calls notify methods so the affected rows rebind, and
 * onBindViewHolder reads selectedPosition to color the day number, the lunar text and the card
 * background.
 */
package app.news.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.TimeUtils;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lunar.DateParser;
import lunar.LunarDate;

public class CalendarWeekAdapter extends RecyclerView.Adapter<CalendarWeekAdapter.WeekViewHolder> {

    public final Context context;
    public List<DayItem> days;

    /**
     * Index of the highlighted day. -1 equals RecyclerView.NO_POSITION, so no day is highlighted
     * until one is chosen.
     */
    public int selectedPosition = -1;


    public interface OnDayClickListener {
        void onDayClick(DayItem day, int position);
    }

    /**
     * Optional; when it is null a tap still changes the selection but no callback is made.
     */
    public OnDayClickListener listener;

    public CalendarWeekAdapter(Calendar currentDay, Context context) {
        this.context = context;
        days = buildWeekDays(currentDay);
    }

    /** 构造以 anchor 为 **最后一天** 的最近 7 天 */
    public final List<DayItem> buildWeekDays(Calendar anchor) {
        List<DayItem> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Calendar.add changes its object in place, so each day works on a fresh clone and the
            // anchor passed in stays unchanged.
            Calendar c = (Calendar) anchor.clone();
            c.add(Calendar.DATE, i - 6);   // i=0 得到 anchor-6
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            int week = c.get(Calendar.DAY_OF_WEEK);
            // The date goes through a yyyy-MM-dd string because DateParser.parse is given text;
            // LunarDate then produces the lunar text for that day.
            String time = TimeUtils.formatMillis(c.getTimeInMillis(), "yyyy-MM-dd");

            String lunarText = new LunarDate(DateParser.parse(time)).getLunarText();
            list.add(new DayItem(year, month, day, weekName(week), lunarText));
        }
        return list;
    }

    public static String weekName(int week) {
        String[] arr = {"日", "一", "二", "三", "四", "五", "六"};
        // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so week - 1 maps Sunday to
        // index 0 and Saturday to index 6.
        return arr[week - 1];
    }

    /*---------------- RecyclerView 适配 ----------------*/
    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_calendar_week, parent, false);
        return new WeekViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder h, int pos) {
        DayItem d = days.get(pos);
        h.weekText.setText(d.weekText);
        h.dayText.setText(String.valueOf(d.dayOfMonth));
        h.lunarText.setText(d.lunarText);

        // Computed on every bind, so a row that is rebound after a selection change switches
        // between the two color sets below.
        boolean selected = pos == selectedPosition;

        /* 选中 / 未选中配色 */
        h.dayText.setTextColor(ContextCompat.getColor(
                context,
                selected ? android.R.color.white : android.R.color.black));

        h.lunarText.setTextColor(ContextCompat.getColor(
                context,
                selected ? android.R.color.white : R.color.black_40));

        // The selected card takes the app theme color and the others are set to transparent. The
        // transparent value is set explicitly because a recycled holder may still carry the theme
        // color.
        h.dayCard.setCardBackgroundColor(
                selected ? AppThemeInstance.getInstance().getThemeColor()
                        : Color.TRANSPARENT);

        h.itemView.setOnClickListener(v -> {
            int old = selectedPosition;
            // Uses the holder's current adapter position rather than pos, because the row may have
            // moved since it was bound.
            selectedPosition = h.getAdapterPosition();

            // Rebinding the old row clears its highlight; this step is skipped when nothing was
            // selected.
            if (old != RecyclerView.NO_POSITION) {
                notifyItemChanged(old);
            }
            notifyItemChanged(selectedPosition);

            if (listener != null) {
                // The callback gets the DayItem and the position captured at bind time.
                listener.onDayClick(d, pos);
            }
        });
    }

    public void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
        // Every row is rebound, so whichever row was highlighted is redrawn unselected.
        notifyDataSetChanged();          // 刷新整排
    }

    public void setListener(OnDayClickListener l) {
        listener = l;
    }

    /** 根据外部 Calendar 设置当前选中日期 */
    public void selectDate(Calendar src) {
        // Matches on year, 0-based month and day of month, the same Calendar fields that
        // buildWeekDays stored. If no day in the strip matches, the selection stays as it was.
        for (int i = 0; i < days.size(); i++) {
            DayItem d = days.get(i);
            if (d.year == src.get(Calendar.YEAR) &&
                    d.month == src.get(Calendar.MONTH) &&
                    d.dayOfMonth == src.get(Calendar.DAY_OF_MONTH)) {

                int old = selectedPosition;
                selectedPosition = i;

                if (old != RecyclerView.NO_POSITION) {
                    notifyItemChanged(old);   // 先刷旧的
                }
                notifyItemChanged(selectedPosition); // 再刷新的
                // The seven days are consecutive and therefore distinct, so the first match is the
                // only one.
                break;
            }
        }
    }


    public void refreshDays(Calendar anchor) {
        // Replaces the list and rebinds every row. selectedPosition is kept as an index, so the
        // same slot stays highlighted against the new days.
        days = buildWeekDays(anchor);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /*---------------- ViewHolder ----------------*/
    public static class WeekViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout dayLayout;
        public TextView weekText, dayText, lunarText;
        public MaterialCardView dayCard;

        public WeekViewHolder(@NonNull View v) {
            super(v);
            weekText = v.findViewById(R.id.tvWeek);
            dayText = v.findViewById(R.id.tvDay);
            lunarText = v.findViewById(R.id.tvLunar);

            dayLayout = v.findViewById(R.id.llDay);
            dayCard = v.findViewById(R.id.mcvDay);
        }
    }

    /**
     * Immutable data for one day cell. The weekday and lunar text are computed in advance, so
     * binding does no date work.
     */
    public static class DayItem {
        public final int year, month, dayOfMonth; // month 0-based
        public final String weekText;
        public final String lunarText;

        public DayItem(int y, int m, int d, String w, String l) {
            year = y;
            month = m;
            dayOfMonth = d;
            weekText = w;
            lunarText = l;
        }
    }
}
