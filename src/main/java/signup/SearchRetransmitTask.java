package signup;

import com.elvalio.itelmobiledialer.processor.contactsearch.SearchContactUtil;

import timber.log.Timber;

/**
 * The retransmit thread of one directory search. Each result page that arrives interrupts its
 * wait (pending stays true while pages are missing); after a wait with no page, it asks the server
 * again for the pages not yet received, a few times, until the search is complete.
 */
public final class SearchRetransmitTask implements Runnable {
    public final SignUpManager manager;
    public final long startTime;
    public volatile boolean pending;

    public SearchRetransmitTask(SignUpManager manager, long startTime) {
        this.manager = manager;
        this.startTime = startTime;
        this.pending = true;
    }

    @Override
    public void run() {
        int retries = 0;
        while (this.pending && retries < 3) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                continue;
            }
            SearchContactUtil search = this.manager.searchContactUtil;
            if (!this.pending || search == null || search.checkedStates == null) {
                break;
            }
            for (int i = 0; i < search.checkedStates.length; i++) {
                if (!search.checkedStates[i]) {
                    this.manager.sendMissingContactRequest(i + 1, this.manager.searchKey);
                }
            }
            retries++;
        }
        Timber.v("search retransmission ended after " + (System.currentTimeMillis() - this.startTime) + " ms");
    }
}
