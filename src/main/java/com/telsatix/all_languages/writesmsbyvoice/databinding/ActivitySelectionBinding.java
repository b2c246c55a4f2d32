/*
 * Binds the activity_selection layout by holding its four views with ids as public final fields,
 * each looked up once in the constructor. The layout has no variables, so every data-binding hook
 * reports no change and nothing pending. The binding works only as a typed holder of those views.
 */
package com.telsatix.all_languages.writesmsbyvoice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatix.all_languages.writesmsbyvoice.R;

/**
 * Written by hand in place of the data binding compiler's output for activity_selection: its views
 * with ids, and no variables or expressions.
 */
public class ActivitySelectionBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleText;
    public final SearchView searchView;
    public final RecyclerView langRv;

    /**
     * A field is null if the layout lacks that id, because findViewById returns null rather than
     * throwing.
     */
    public ActivitySelectionBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.title_text);
        searchView = root.findViewById(R.id.search_view);
        langRv = root.findViewById(R.id.lang_rv);
        // setRootTag attaches this binding to the root view, so DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
