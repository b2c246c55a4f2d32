package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the drawer library's option row (not served): child 0 is a RelativeLayout whose
 * child 0 is the selection band and child 1 a RelativeLayout holding the icon and, as child 1,
 * the title. A selected option shows its band in colour.
 */
public class DuoOptionView extends RelativeLayout {
    private final View mSelector;
    private final ImageView mIcon;
    private final TextView mTitle;

    public DuoOptionView(Context context) {
        super(context);
        RelativeLayout root = new RelativeLayout(context);
        mSelector = new View(context);
        RelativeLayout content = new RelativeLayout(context);
        content.setPadding(32, 32, 32, 32);
        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        mTitle = new TextView(context);
        mTitle.setTextSize(18);
        content.addView(mIcon);
        content.addView(mTitle);
        root.addView(mSelector, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        root.addView(content);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(String title, Drawable icon, Drawable selector) {
        mTitle.setText(title);
        mIcon.setImageDrawable(icon);
        mIcon.setVisibility(icon == null ? GONE : VISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mSelector.setBackgroundColor(selected ? 0xFF1565C0 : 0);
    }
}
