/*
 * Wraps a task so that running this object hands the stored task to the action's runNow method
 * instead of running it directly.
 */
package com.qq.ishare.photoeditor.action;

// Runs a task through FilterEffectAction
class ActionRunnable implements Runnable {
    final FilterEffectAction action;

    final Runnable task;

    ActionRunnable(FilterEffectAction action, Runnable task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void run() {
        action.runNow(task);
    }

}
