package db;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Operation;

import api.ApiException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recycler.SpanItem;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskHolderTest {
    private static SpanItem item(int position) {
        SpanItem item = new SpanItem();
        item.position = position;
        return item;
    }

    @Test
    public void ensureCapacityAllocatesElevenThenDoubles() {
        MultiTaskHolder table = new MultiTaskHolder();
        table.ensureCapacity(3);
        assertArrayEquals(new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}, (int[]) table.owner);
        table.owner = new int[16];
        table.ensureCapacity(40);
        int[] grown = (int[]) table.owner;
        assertEquals(64, grown.length);
        assertEquals(0, grown[15]);
        assertEquals(-1, grown[16]);
    }

    @Test
    public void moveAndRemoveShiftSlotsAndSpanItems() {
        MultiTaskHolder table = new MultiTaskHolder();
        table.owner = new int[] {0, 1, 2, 3, 4, 5, 6, 7};
        ArrayList<SpanItem> items = new ArrayList<>();
        items.add(item(1));
        items.add(item(2));
        items.add(item(6));
        table.delegate = items;
        table.moveItems(2, 3);
        assertArrayEquals(new int[] {0, 1, -1, -1, -1, 2, 3, 4}, (int[]) table.owner);
        assertEquals(1, items.get(0).position);
        assertEquals(5, items.get(1).position);
        assertEquals(9, items.get(2).position);

        table.removeItems(4, 2);
        assertArrayEquals(new int[] {0, 1, -1, -1, 3, 4, -1, -1}, (int[]) table.owner);
        assertEquals(2, items.size());
        assertEquals(1, items.get(0).position);
        assertEquals(7, items.get(1).position);
    }

    @Test
    public void setStateCompletesResultOnlyOnSuccessOrFailure() throws Exception {
        MultiTaskHolder operation = new MultiTaskHolder(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Operation.IN_PROGRESS, operation.getState().getValue());
        assertFalse(operation.getResult().isDone());
        operation.setState(Operation.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Operation.SUCCESS, operation.getState().getValue());
        assertSame(Operation.SUCCESS, operation.getResult().get());

        MultiTaskHolder failing = new MultiTaskHolder(0);
        IllegalStateException error = new IllegalStateException("boom");
        failing.setState(new Operation.State.FAILURE(error));
        try {
            failing.getResult().get();
            fail();
        } catch (ExecutionException e) {
            assertSame(error, e.getCause());
        }
    }

    @Test
    public void notifyListenersFailsOnlySelectedSources() {
        MultiTaskHolder tracker = new MultiTaskHolder(7);
        TaskCompletionSource<Object> kept = new TaskCompletionSource<>();
        TaskCompletionSource<Object> selected = new TaskCompletionSource<>();
        ((Map) tracker.delegate).put(kept, Boolean.FALSE);
        ((Map) tracker.delegate).put(selected, Boolean.TRUE);
        tracker.notifyListeners(false, Status.RESULT_CANCELED);
        assertFalse(kept.getTask().isComplete());
        assertTrue(selected.getTask().getException() instanceof ApiException);
        tracker.notifyListeners(true, Status.RESULT_CANCELED);
        assertTrue(kept.getTask().getException() instanceof ApiException);
    }
}
