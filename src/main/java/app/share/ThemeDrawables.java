/*
 * Picks the blue or red variant of themed drawables according to AppThemeInstance.
 * applyCursorTheme tints the edit-text cursor shape, sets its size to 4 by 20 px and installs it.
 * From Android Q it uses the public API; on older versions it uses reflection on TextView's
 * editor.
 */
package app.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

import java.lang.reflect.Field;

public class ThemeDrawables {

    public static Drawable getProgressDrawable(Context context) {
        Drawable progressDrawable;
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.blue_progress_bar);
        } else {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.red_progress_bar);
        }
        return progressDrawable;
    }

    public static void applyCursorTheme(Context context, EditText editText) {
        // The cursor drawable must be a GradientDrawable, or the casts below throw.
        Drawable cursorDrawable = ContextCompat.getDrawable(context, R.drawable.edittext_cursor_drawable);
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            ((GradientDrawable)cursorDrawable).setColor(ContextCompat.getColor(context, R.color.color_theme_blue));
        } else {
            ((GradientDrawable)cursorDrawable).setColor(ContextCompat.getColor(context, R.color.color_theme_red));
        }
        ((GradientDrawable)cursorDrawable).setSize(4, 20);
        // setTextCursorDrawable exists from API 29, so no reflection is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(cursorDrawable);
            return;
        }
        // Any reflection failure is swallowed, and the EditText keeps its existing cursor.
        try {
            Class<TextView> textViewClass = TextView.class;
            Field editorField = textViewClass.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            // On API 28 the editor holds a single drawable in mDrawableForCursor; below that,
            // mCursorDrawable is an array, and both of its entries get the same drawable.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                Field field = editor.getClass().getDeclaredField("mDrawableForCursor");
                field.setAccessible(true);
                field.set(editor, cursorDrawable);
                return;
            }
            Field field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, new Drawable[]{cursorDrawable, cursorDrawable});
        } catch (Exception ignored) {
        }
    }
}
