/*
 * Supplies the captions of a drawer menu as DuoOptionView rows with white titles and no icons. It
 * keeps every row it hands out in mOptionViews so that setViewSelected can change their selected
 * state later.
 */
package com.telsatix.all_languages.writesmsbyvoice.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

public class Menuadapter extends BaseAdapter {

    private ArrayList<String> mOptions = new ArrayList<>();
    private ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();

    /**
     * Only the captions are kept, and the list passed in is used directly, not copied.
     */
    public Menuadapter(ArrayList<String> options,ArrayList<Integer> icons) {
        this.mOptions = options;
    }

    @Override
    public int getCount() {
        return mOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Gives the row at selectedPosition the flag selected and every other tracked row the
     * opposite. With four rows, setViewSelected(2, true) selects row 2 and clears rows 0, 1 and 3.
     * Rows that getView has not yet created are not affected.
     */
    public void setViewSelected(int selectedPosition, boolean selected) {
        for (int i = 0; i < mOptionViews.size(); i++) {
            if(i == selectedPosition) {
                mOptionViews.get(i).setSelected(selected);
            } else {
                mOptionViews.get(i).setSelected(!selected);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = mOptions.get(position);//the Menu title/caption

        DuoOptionView ourView ;

        if (convertView == null) {
//create the view
            ourView = new DuoOptionView(parent.getContext());
        } else {
            ourView = (DuoOptionView) convertView;
        }

        // The title TextView is reached by child index inside the library's option layout, so
        // these casts depend on that layout keeping this shape.
        RelativeLayout optionLayout = (RelativeLayout) ourView.getChildAt(0);
        RelativeLayout contentLayout = (RelativeLayout) optionLayout.getChildAt(1);
        TextView titleView = (TextView) contentLayout.getChildAt(1);
        titleView.setTextColor(Color.WHITE);
        ourView.bind(title, null, null);
        // Kept at its position, so a view that getView hands out again (recycled after the list's
        // measuring pass) is not tracked twice and setViewSelected's index matches the option.
        if (position < mOptionViews.size()) {
            mOptionViews.set(position, ourView);
        } else {
            mOptionViews.add(ourView);
        }

        return ourView;
    }

}
