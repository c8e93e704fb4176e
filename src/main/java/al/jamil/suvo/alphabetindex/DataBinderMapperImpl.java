/*
 * Resolves the two alphabet index layouts to their binding classes. LAYOUT_IDS turns a layout
 * resource id into a local code. getDataBinder checks the root view's tag against the expected
 * string before building the binding. getLayoutId does the reverse lookup from tag to layout.
 * collectDependencies returns the base adapters mapper as the one dependency.
 */
package al.jamil.suvo.alphabetindex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.Layouts;

import databinding.AlphabetIndexBinding;
import databinding.AlphabetIndexSingleItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
     * as "not a layout of this mapper".
     */
    private static final int LAYOUT_ALPHABET_INDEX_LIST =1 ;

    private static final int LAYOUT_ALPHABET_INDEX_SINGLE_ITEM = 2;

    /**
     * Sized for exactly the two layouts put in the static block.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

    static {
        LAYOUT_IDS.put(Layouts.alphabet_index_list,  LAYOUT_ALPHABET_INDEX_LIST);

        LAYOUT_IDS.put(Layouts.alphabet_index_single_item,LAYOUT_ALPHABET_INDEX_SINGLE_ITEM);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id not in LAYOUT_IDS yields 0, skips the whole block and returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag fails here with a RuntimeException.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {

                case LAYOUT_ALPHABET_INDEX_LIST: {
                    // The tag must equal this exact string; any other tag for this layout throws
                    // IllegalArgumentException.
                    if ("layout/alphabet_index_list_0".equals(tag)) {
                        return new AlphabetIndexBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for alphabet_index_list is invalid. Received: " + tag);
                }

                case LAYOUT_ALPHABET_INDEX_SINGLE_ITEM: {
                    if ("layout/alphabet_index_single_item_0".equals(tag)) {
                        return new AlphabetIndexSingleItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for alphabet_index_single_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null. For a known layout whose first view has no tag, this
        // throws. Every other input reaches return null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id of a root tag this mapper knows, else 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if ("layout/alphabet_index_list_0".equals(tag)) {
            return Layouts.alphabet_index_list;
        }
        if ("layout/alphabet_index_single_item_0".equals(tag)) {
            return Layouts.alphabet_index_single_item;
        }
        return 0;
    }

    /**
     * The layouts bind no variables, so only id 0 ("_all") has a name.
     */
    @Override
    public final String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
