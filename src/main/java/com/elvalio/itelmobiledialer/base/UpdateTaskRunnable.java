/*
 * One Runnable type for the three update steps of BaseDialerActivity, with mode choosing the step.
 * The check step decides which dialog is due and queues mode 1 or 2 through Gui.get().run to show
 * it.
 */
package com.elvalio.itelmobiledialer.base;

public final class UpdateTaskRunnable implements Runnable
{
    public final BaseDialerActivity activity;
    public final int mode; // 0=check, 1=mandatory, other=update

    public UpdateTaskRunnable(BaseDialerActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        switch (mode)
        {
            case 0: // from checkForUpdateAndShowDialog, on the executor
                BaseDialerActivity.checkForUpdateIfNeeded(activity);
                break;

            case 1: // mandatory update
                activity.showMandatoryDialog();
                break;

            default: // optional update
                activity.showUpdateDialog();
                break;
        }
    }
}
