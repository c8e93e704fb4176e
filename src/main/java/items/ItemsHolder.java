package items;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list and the adapter that shows it; b0_2's kind 4 replaces the list and refreshes the adapter.
 */
public class ItemsHolder {
    public List items;
    public RecyclerView.Adapter adapter;
}
