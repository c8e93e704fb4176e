package app.ui;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.AlphabetIndexBinding;

/**
 * Maps a touch on the index track to a section and looks up that section's list position.
 */
public final  class AlphabetTouchListener implements View.OnTouchListener {

    public final AlphabetIndexView indexView;
    public final RecyclerView recyclerView;

    public AlphabetTouchListener(AlphabetIndexView indexView, RecyclerView recyclerView) {
        this.indexView = indexView;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();

        float yPosition;
        int sectionIndex;
        switch (eventAction) {
            case MotionEvent.ACTION_UP:
                //If the user triggers a MotionEvent.ACTION_UP event then we
                //wait for 500 ms and then hide the bubble and the indicator.
                indexView.getHandler().postDelayed(new TaskRunnable(indexView, 0), 500);
                break;
            case MotionEvent.ACTION_MOVE:
            // DOWN and MOVE share one path, so a drag keeps updating the section as the finger
            // moves.
            case MotionEvent.ACTION_DOWN:
                yPosition = event.getY();
                AlphabetIndexBinding binding = indexView.binding;
                //Calculating the current section based on the y-coordinate
                // of the letter that user has swiped their finger over.
                int trackHeight = binding.alphabetList.getHeight();
                int trackItemCount = indexView.itemList.size();
                float trackPosition = yPosition * trackItemCount;
                // Example: a 520 px track with 26 letters and y = 130 gives 130 * 26 / 520 = 6.5,
                // so section 6.
                float fi = trackPosition / trackHeight;
                // The cast truncates toward zero, so a touch less than one letter above the track
                // still maps to section 0.
                sectionIndex = (int) fi;
                //If the user has tapped on top of a section letter,
                //and if there exist a relevant RecyclerView item then
                //we continue further.
                if (sectionIndex >= 0 && sectionIndex < indexView.itemList.size()) {

                    //Based on the y-position of the event, we position the indicator ImageView.
                    binding.scrollIndicator.setTranslationY(event.getY() - 15.0F);
                    //Based on the y-position of the event, we position the bubble view.
                    binding.indicatorBubble.setTranslationY(event.getY() - 15.0F);
                    //Getting the section that user has tapped on.
                    String section = (String) indexView.itemList.get(sectionIndex);
                    //Getting the position of that section from the section map.
                    int position = (Integer) indexView.itemMap.get(section);

                    // Every letter in itemList needs an itemMap entry; unboxing a missing one
                    // throws NullPointerException.
                    recyclerView.scrollToPosition(position);
                    //Update bubble view's visibility and its text
                    binding.indicatorBubble.setVisibility(View.VISIBLE);
                    binding.bubbleText.setText(section);

                    //Make indicator ImageView visible.
                    binding.scrollIndicator.setVisibility(View.VISIBLE);

                }
                break;
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

}
