/*
 * Stand-in for the colour picker library of this name, which no reachable registry serves:
 * written from MainActivity's calls alone. show() opens a dialog of one swatch per colour,
 * `columns` to a row; a tap on one reports it, Cancel or back reports onCancel().
 */
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;

public class ColorPicker {

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    private final Activity activity;
    /**
     * Empty in this stub, so show() without setColors shows no swatches; the library starts from a
     * default palette.
     */
    private ArrayList<String> colors = new ArrayList<>();
    private int columns = 5;
    private boolean roundColorButton;
    private OnChooseColorListener listener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    public ColorPicker setColors(ArrayList<String> colors) {
        this.colors = colors;
        return this;
    }

    public ColorPicker setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public ColorPicker setRoundColorButton(boolean roundColorButton) {
        this.roundColorButton = roundColorButton;
        return this;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(grid)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onCancel())
                .create();
        int size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < colors.size(); i++) {
            int position = i;
            int color = Color.parseColor(colors.get(i));
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(roundColorButton ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            View button = new View(activity);
            button.setBackground(swatch);
            // In this stub a tap reports the colour and closes the dialog at once; with this
            // listener the library waits for its OK button.
            button.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onChooseColor(position, color);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(button, params);
        }
        dialog.show();
    }
}
