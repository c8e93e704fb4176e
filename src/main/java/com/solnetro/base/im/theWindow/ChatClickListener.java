/*
 * Routes clicks from chat window views to static handlers, so one listener class can serve many
 * views by storing a receiver and a kind code. Kinds 0 to 17 each call their own handleClickN
 * method with a ChatWindowActivity. Any other kind treats the stored target as a Snackbar.
 */
package com.solnetro.base.im.theWindow;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

// Forwards the click to the handler selected by kind.
public final class ChatClickListener implements View.OnClickListener {


    /**
     * Typed as Object because the default branch expects a Snackbar while every numbered branch
     * expects a ChatWindowActivity.
     */
    public final Object target;

    /**
     * Fixed at construction, so a given instance calls the same handler on every click.
     */
    public final int kind;

    /**
     * The kind must agree with the target's type: 0 to 17 need a ChatWindowActivity and everything
     * else a Snackbar. Otherwise onClick throws ClassCastException on the first click, not here.
     */
    public ChatClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // The clicked view is passed on unchanged, so a shared handler can tell which view fired.
        // For example, kind 18 or -1 reaches default and casts the target to Snackbar.
        switch(kind) {
            case 0:
                ChatWindowActivity.handleClick0((ChatWindowActivity) target, view);
                break;
            case 1:
                ChatWindowActivity.handleClick1((ChatWindowActivity) target, view);
                break;
            case 2:
                ChatWindowActivity.handleClick2((ChatWindowActivity) target, view);
                break;
            case 3:
                ChatWindowActivity.handleClick3((ChatWindowActivity) target, view);
                break;
            case 4:
                ChatWindowActivity.handleClick4((ChatWindowActivity) target, view);
                break;
            case 5:
                ChatWindowActivity.handleClick5((ChatWindowActivity) target, view);
                break;
            case 6:
                ChatWindowActivity.handleClick6((ChatWindowActivity) target, view);
                break;
            case 7:
                ChatWindowActivity.handleClick7((ChatWindowActivity) target, view);
                break;
            case 8:
                ChatWindowActivity.handleClick8((ChatWindowActivity) target, view);
                break;
            case 9:
                ChatWindowActivity.handleClick9((ChatWindowActivity) target, view);
                break;
            case 10:
                ChatWindowActivity.handleClick10((ChatWindowActivity) target, view);
                break;
            case 11:
                ChatWindowActivity.handleClick11((ChatWindowActivity) target, view);
                break;
            case 12:
                ChatWindowActivity.handleClick12((ChatWindowActivity) target, view);
                break;
            case 13:
                ChatWindowActivity.handleClick13((ChatWindowActivity) target, view);
                break;
            case 14:
                ChatWindowActivity.handleClick14((ChatWindowActivity) target, view);
                break;
            case 15:
                ChatWindowActivity.handleClick15((ChatWindowActivity) target, view);
                break;
            case 16:
                ChatWindowActivity.handleClick16((ChatWindowActivity) target, view);
                break;
            case 17:
                ChatWindowActivity.handleClick17((ChatWindowActivity) target, view);
                break;
            default:
                ChatWindowActivity.handleSnackbarClick((Snackbar) target, view);
        }
    }
}
