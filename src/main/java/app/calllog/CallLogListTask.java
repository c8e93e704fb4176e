package app.calllog;

public final class CallLogListTask implements Runnable {
    public final int taskType;
    public final CallLogListFragment fragment;

    public CallLogListTask(CallLogListFragment callLogListFragment, int taskType) {
        this.taskType = taskType;
        this.fragment = callLogListFragment;
    }

    @Override
    public final void run() {
        // Type 0 refreshes the empty view. Any other value acts on the recycler view.
        int type = this.taskType;
        CallLogListFragment fragment = this.fragment;
        switch (type) {
            case 0:
                CallLogListFragment.updateEmptyView(fragment);
                return;
            default:
                fragment.binding.recyclerView.scrollToPosition(0);
                return;
        }
    }
}
