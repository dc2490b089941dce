package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion source of an API call's task: a TaskCompletionSource whose result is untyped.
 */
public class CompletionSource extends TaskCompletionSource<Object> {
}
