package androidx.databinding;

import android.view.View;

import com.telsatix.all_languages.writesmsbyvoice.databinding.ActivitySelectionBinding;
import com.telsatix.all_languages.writesmsbyvoice.R;

/**
 * Written by hand in place of the data binding compiler's output: DataBindingUtil asks it for the
 * binding of a layout, and activity_selection is the only layout bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Every other layout id gives null, so activity_selection is the only layout this mapper
        // can bind.
        if (layoutId == R.layout.activity_selection) {
            return new ActivitySelectionBinding(component, view);
        }
        return null;
    }

    /**
     * Layouts with several root views are never bound here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tag lookup always gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
