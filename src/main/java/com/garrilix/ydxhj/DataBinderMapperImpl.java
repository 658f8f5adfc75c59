/*
 * Connects eleven of the app's layouts to their generated binding classes. getDataBinder turns a
 * layout's resource id into a local number through a static table, checks the inflated root view's
 * tag against the string expected for that layout and builds the matching binding; unknown layouts
 * give null. getLayoutId maps a tag back to its layout id and convertBrIdToString maps a variable
 * id to its name, both through inner lookup classes that Java initializes on first use.
 * collectDependencies returns six further mappers built from other packages.
 */
package com.garrilix.ydxhj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.databinding.DialogFinishBreatheTrainingBindingImpl;
import com.garrilix.ydxhj.databinding.ItemSportsClockInBindingImpl;
import com.garrilix.ydxhj.databinding.ToolFragmentBreatheTrainingBindingImpl;
import com.garrilix.ydxhj.databinding.ToolFragmentMainBindingImpl;
import com.garrilix.ydxhj.databinding.ToolFragmentMeditationBindingImpl;
import com.garrilix.ydxhj.databinding.ToolFragmentMeditationTimerBindingImpl;
import com.garrilix.ydxhj.databinding.ToolFragmentSportsClockInBindingImpl;
import com.garrilix.ydxhj.databinding.ToolFragmentSportsClockInDetailBindingImpl;
import com.garrilix.ydxhj.databinding.ToolFragmentUserBindingImpl;
import com.garrilix.ydxhj.databinding.ToolMainChartBindingImpl;
import com.garrilix.ydxhj.databinding.ToolMainDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local number from 1 to 11 that selects a case in getDataBinder;
     * the numbers here must match the switch cases.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // For example, dialog_finish_breathe_training maps to 1, so case 1 handles it; the order
        // of the entries matters only through these numbers.
        layoutIds.put(R.layout.dialog_finish_breathe_training, 1);
        layoutIds.put(R.layout.item_sports_clock_in, 2);
        layoutIds.put(R.layout.tool_fragment_breathe_training, 3);
        layoutIds.put(R.layout.tool_fragment_main, 4);
        layoutIds.put(R.layout.tool_fragment_meditation, 5);
        layoutIds.put(R.layout.tool_fragment_meditation_timer, 6);
        layoutIds.put(R.layout.tool_fragment_sports_clock_in, 7);
        layoutIds.put(R.layout.tool_fragment_sports_clock_in_detail, 8);
        layoutIds.put(R.layout.tool_fragment_user, 9);
        layoutIds.put(R.layout.tool_main_chart, 10);
        layoutIds.put(R.layout.tool_main_data, 11);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray returns 0 for an absent key, so a layout not in the table skips straight
        // to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag names the layout it was inflated from; it is checked so that a
            // view from another layout is not bound with this layout's class.
            Object tag = view.getTag();
            if (tag != null) {
                // Each case pairs one local number with one expected tag and one binding class.
                // Adding a layout needs an entry in both tables and a case here.
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/dialog_finish_breathe_training_0".equals(tag)) {
                            return new DialogFinishBreatheTrainingBindingImpl(component, view);
                        }
                        // A known layout with an unexpected tag throws instead of returning null.
                        throw new IllegalArgumentException("The tag for dialog_finish_breathe_training is invalid. Received: " + tag);
                    case 2:
                        if ("layout/item_sports_clock_in_0".equals(tag)) {
                            return new ItemSportsClockInBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_sports_clock_in is invalid. Received: " + tag);
                    case 3:
                        if ("layout/tool_fragment_breathe_training_0".equals(tag)) {
                            return new ToolFragmentBreatheTrainingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_fragment_breathe_training is invalid. Received: " + tag);
                    case 4:
                        if ("layout/tool_fragment_main_0".equals(tag)) {
                            return new ToolFragmentMainBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_fragment_main is invalid. Received: " + tag);
                    case 5:
                        if ("layout/tool_fragment_meditation_0".equals(tag)) {
                            return new ToolFragmentMeditationBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_fragment_meditation is invalid. Received: " + tag);
                    case 6:
                        if ("layout/tool_fragment_meditation_timer_0".equals(tag)) {
                            return new ToolFragmentMeditationTimerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_fragment_meditation_timer is invalid. Received: " + tag);
                    case 7:
                        if ("layout/tool_fragment_sports_clock_in_0".equals(tag)) {
                            return new ToolFragmentSportsClockInBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_fragment_sports_clock_in is invalid. Received: " + tag);
                    case 8:
                        if ("layout/tool_fragment_sports_clock_in_detail_0".equals(tag)) {
                            return new ToolFragmentSportsClockInDetailBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_fragment_sports_clock_in_detail is invalid. Received: " + tag);
                    case 9:
                        if ("layout/tool_fragment_user_0".equals(tag)) {
                            return new ToolFragmentUserBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
                    case 10:
                        if ("layout/tool_main_chart_0".equals(tag)) {
                            return new ToolMainChartBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_main_chart is invalid. Received: " + tag);
                    case 11:
                        if ("layout/tool_main_data_0".equals(tag)) {
                            return new ToolMainDataBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for tool_main_data is invalid. Received: " + tag);
                }
            } else {
                // A known layout whose root view has no tag cannot be checked, so it fails.
                throw new RuntimeException("view must have a tag");
            }
        }
        // null means this mapper does not know the layout; a caller can then try other mappers,
        // such as those from collectDependencies.
        return null;
    }

    /**
     * No layout here is bound from several root views, so this never returns a binding: it returns
     * null or throws.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // These cases give null: no views, an unknown layout, or a tagged first view. Only a known
        // layout whose first view has no tag reaches the throw.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public int getLayoutId(String tag) {
        Integer tmpVal;
        // This is the reverse of the tag check in getDataBinder: the tag tested in case 11 gives
        // R.layout.tool_main_data, and a null or unknown tag gives 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no name, for example 5.
        return InnerBrLookup.sKeys.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        // Each entry is a further mapper from another package; a new list with new instances is
        // built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.common.setting.DataBinderMapperImpl());
        result.add(new com.example.library_mvvm.DataBinderMapperImpl());
        result.add(new com.garrilix.common.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Names of the binding variable ids. The keys match the constants in BindingIds; for example,
     * 4 is vm.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "click");
            sKeys.put(2, "controller");
            sKeys.put(3, "item");
            sKeys.put(4, "vm");
        }
    }

    /**
     * Maps tag strings to layout resource ids, the inverse of the tag checks in getDataBinder;
     * each key must equal the string tested in the matching case.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(11);

        static {
            sKeys.put("layout/dialog_finish_breathe_training_0", Integer.valueOf(R.layout.dialog_finish_breathe_training));
            sKeys.put("layout/item_sports_clock_in_0", Integer.valueOf(R.layout.item_sports_clock_in));
            sKeys.put("layout/tool_fragment_breathe_training_0", Integer.valueOf(R.layout.tool_fragment_breathe_training));
            sKeys.put("layout/tool_fragment_main_0", Integer.valueOf(R.layout.tool_fragment_main));
            sKeys.put("layout/tool_fragment_meditation_0", Integer.valueOf(R.layout.tool_fragment_meditation));
            sKeys.put("layout/tool_fragment_meditation_timer_0", Integer.valueOf(R.layout.tool_fragment_meditation_timer));
            sKeys.put("layout/tool_fragment_sports_clock_in_0", Integer.valueOf(R.layout.tool_fragment_sports_clock_in));
            sKeys.put("layout/tool_fragment_sports_clock_in_detail_0", Integer.valueOf(R.layout.tool_fragment_sports_clock_in_detail));
            sKeys.put("layout/tool_fragment_user_0", Integer.valueOf(R.layout.tool_fragment_user));
            sKeys.put("layout/tool_main_chart_0", Integer.valueOf(R.layout.tool_main_chart));
            sKeys.put("layout/tool_main_data_0", Integer.valueOf(R.layout.tool_main_data));
        }
    }
}
