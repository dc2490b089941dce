/*
 * Removes one completion source from tracker.delegate, which it casts to a raw Map, when the task
 * finishes.
 */
package db;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

/**
 * Clears a call's entry from the tracker's pending map once its task completes.
 */
public final class TaskDoneListener implements OnCompleteListener {
    public final MultiTaskHolder tracker;
    public final TaskCompletionSource completionSource;

    public TaskDoneListener(MultiTaskHolder tracker, TaskCompletionSource completionSource) {
        this.tracker = tracker;
        this.completionSource = completionSource;
    }

    /**
     * Removes whatever the task's outcome; a source that is already absent leaves the map
     * unchanged.
     */
    @Override
    public void onComplete(Task task) {
        ((Map) this.tracker.delegate).remove(this.completionSource);
    }
}
