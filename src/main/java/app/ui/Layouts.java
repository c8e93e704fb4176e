package app.ui;

import com.alaap.app.R;

/**
 * Layout ids of the alphabet index that AlphabetIndexView and its mapper name.
 */
public final class Layouts {
    public static final int alphabet_index_list = R.layout.alphabet_index_list;
    public static final int alphabet_index_single_item = R.layout.alphabet_index_single_item;
}
