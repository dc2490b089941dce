/*
 * Two untyped slots, owner and delegate, serve many unrelated roles, and each method casts them to
 * the types it needs. The constructor used, and what is later stored, therefore decides which
 * methods can run without a ClassCastException. The roles are: opening a database file under a
 * thread lock and an optional file lock; Glide fetch callbacks tied to a SourceGenerator and its
 * LoadData; an int-array position map with a span list; WorkManager preference reads and writes;
 * action-mode callbacks; ConstraintSet XML loading; an Operation backed by LiveData and a future;
 * and listener maps failed with a Status.
 */
package db;

import actionmode.CallbackWrapper;

import android.animation.Animator;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentOperation;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase_Impl;

import api.ApiException;

import appwindow.FadeListener;
import appwindow.WindowDelegate;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.data.DataFetcher;

import com.google.android.gms.common.api.Status;
import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.gms.tasks.TaskCompletionSource;

import constraint.ConstraintEntry;
import constraint.ConstraintTable;
import constraint.CustomAttributeParser;

import core.ServiceRegistry;

import decode.BufferedStream;
import decode.DecodeCallbacks;

import sqldriver.DbConnection;
import driver.ConnectionFactory;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import engine.DataCacheKey;
import engine.FetcherCallback;
import engine.SourceGenerator;


import androidx.work.impl.utils.futures.SettableFuture;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

import locks.ExclusiveLock;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;

import modes.ActionModeWrapper;

import androidx.work.Operation;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import androidx.work.impl.model.Preference;
import prefs.PreferenceInserter;

import recycler.SpanItem;


import signals.CancelListener;

import sql.ConnectionOpener;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import streams.ExceptionCatchingStream;

import support.DatabaseConfig;
import loader.LoadResult;
import support.RequestTask;
import loader.UriLoader;

import tasks.TaskHandler;
import tasks.TaskResult;

import views.InsetsHelper;
import views.ViewAnimator;
import views.ViewHelper;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.xmlpull.v1.XmlPullParserException;

public final class MultiTaskHolder implements TaskHandler, Operation, CancelListener, DataFetcher.DataCallback, DecodeCallbacks, ConnectionFactory {
    /**
     * Holds the main object of the current role, for example a Map, SparseIntArray,
     * MutableLiveData, int[], File, Room database, Animator or LoadData; every use casts it first.
     */
    public Object owner;
    /**
     * Holds the second object of the current role, for example a DatabaseConfig, SourceGenerator,
     * SettableFuture, SparseArray, span list or Context.
     */
    public Object delegate;

    /**
     * Note the argument order: the first argument goes to delegate and the second to owner.
     */
    public MultiTaskHolder(Object delegate, Object owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    /**
     * Same as the two-argument form but with owner first; the boolean is not read and only selects
     * this overload.
     */
    public MultiTaskHolder(Object owner, Object delegate, boolean z) {
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Kind 7 makes the two synchronized weak-key maps that notifyListeners snapshots. Kind 8 pairs
     * a SparseIntArray with the shared GoogleApiAvailabilityLight instance. Kind 17 pairs an
     * AtomicReference with an empty ArraySet. Any other value sets up the Operation role, so
     * getState and getResult work straight after construction.
     */
    public MultiTaskHolder(int kind) {
        switch (kind) {
            case 7: {
                this.owner = Collections.synchronizedMap(new WeakHashMap());
                this.delegate = Collections.synchronizedMap(new WeakHashMap());
                break;
            }
            case 8: {
                final GoogleApiAvailabilityLight checker = GoogleApiAvailabilityLight.getInstance();
                this.owner = new SparseIntArray();
                this.delegate = checker;
                break;
            }
            case 17: {
                this.owner = new AtomicReference();
                this.delegate = new ArraySet(0);
                break;
            }
            default: {
                this.owner = new MutableLiveData();
                this.delegate = SettableFuture.create();
                // setState uses both slots, so it may only run after owner and delegate are
                // assigned; the Operation starts out IN_PROGRESS and its future stays pending.
                setState(Operation.IN_PROGRESS);
            }
        }
    }

    /**
     * Wraps another factory, which is kept in owner; open reads only the DatabaseConfig in
     * delegate and passes this holder to the ConnectionOpener.
     */
    public MultiTaskHolder(DatabaseConfig config, ConnectionFactory actual) {
        this.delegate = config;
        this.owner = actual;
    }

    /**
     * Leaves both slots null, which is the starting state that ensureCapacity and getCacheFile
     * build on lazily.
     */
    public MultiTaskHolder() {}

    @Override
    public DbConnection open(final String fileName) {
        try {
            final DatabaseConfig config = (DatabaseConfig) this.delegate;
            // The file lock is requested only when the config disables neither locking nor file
            // locking and the name is not ":memory:"; an in-memory database has no file to lock.
            final ExclusiveLock lock = new ExclusiveLock(fileName, !config.lockDisabled && !config.fileLockDisabled && !fileName.equals(":memory:"));
            final ConnectionOpener opener = new ConnectionOpener(config, this, fileName);
            final ReentrantLock threadLock = lock.threadLock;
            // The thread lock is taken for every open and spans both the file-lock acquisition and
            // the open. The outer finally releases it even if acquire or open throws.
            threadLock.lock();
            final CacheDao fileLock = lock.fileLock;
            Object connection;
            try {
                if (fileLock != null) {
                    fileLock.acquire();
                }
                try {
                    connection = opener.open();
                } finally {
                    if (fileLock != null) {
                        // The channel behind the file lock is closed right after opening, whether
                        // the open succeeded or not, and is set to null even if close throws.
                        // Closing a FileChannel releases its locks, so the file lock covers only
                        // the open itself.
                        final AbstractInterruptibleChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    }
                }
            } finally {
                threadLock.unlock();
            }
            return (DbConnection) connection;
        } catch (final Throwable thrown) {
            // Any Throwable, checked ones included, is rethrown unchanged; sneakyThrow never
            // returns, and the throw keyword is there only to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void rethrowError(final Bitmap bitmap, final BitmapPool pool) {
        // If the wrapped stream recorded an IOException during decoding, the decoded bitmap is
        // handed back to the pool before the exception is rethrown. With no recorded exception the
        // method does nothing.
        final IOException iOException = ((ExceptionCatchingStream) this.delegate).exception;
        if (iOException != null) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw sneakyThrow(iOException);
        }
    }

    @Override
    public void onLoadFailed(final Exception exception) {
        final SourceGenerator generator = (SourceGenerator) this.delegate;
        final LoadData loadData = (LoadData) this.owner;
        final LoadData current = generator.loadData;
        // Acts only while the generator's current loadData is the same instance this callback was
        // built for. A late failure from an earlier or replaced load is dropped.
        if (current != null && current == loadData) {
            final SourceGenerator currentGenerator = (SourceGenerator) this.delegate;
            final LoadData currentLoadData = (LoadData) this.owner;
            final FetcherCallback callback = currentGenerator.callback;
            final DataCacheKey originalKey = currentGenerator.originalKey;
            final DataFetcher fetcher = currentLoadData.fetcher;
            // The failure is reported against the generator's originalKey, together with the
            // fetcher and its data source.
            callback.onDataFetcherFailed(originalKey, exception, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public TaskResult executeSql(final String s) {
        final LoadResult defaultResult = UriLoader.sharedResult;
        final UriLoader uriLoader = ServiceRegistry.instance.uriLoader;
        // Starts a RequestTask with the Context from owner, the string from delegate and s, then
        // reports SUCCESS at once without waiting for the request.
        new RequestTask((Context) this.owner, (String) this.delegate, s, null).execute();
        return TaskResult.SUCCESS;
    }

    @Override
    public void onDataReady(final Object data) {
        final SourceGenerator generator = (SourceGenerator) this.delegate;
        final LoadData loadData = (LoadData) this.owner;
        final LoadData current = generator.loadData;
        // Uses the same identity guard as onLoadFailed, so data from a stale load is discarded.
        if (current != null && current == loadData) {
            final SourceGenerator currentGenerator = (SourceGenerator) this.delegate;
            final LoadData currentLoadData = (LoadData) this.owner;
            final DiskCacheStrategy cacheStrategy = currentGenerator.helper.diskCacheStrategy;
            // Non-null data from a source the disk cache strategy accepts is parked in dataToCache
            // and the callback is rescheduled with 2. Null data, or an uncacheable source, goes
            // straight to onDataFetcherReady with the load's sourceKey.
            if (data != null && cacheStrategy.isDataCacheable(currentLoadData.fetcher.getDataSource())) {
                currentGenerator.dataToCache = data;
                currentGenerator.callback.reschedule(2);
            } else {
                currentGenerator.callback.onDataFetcherReady(currentLoadData.sourceKey, data, currentLoadData.fetcher, currentLoadData.fetcher.getDataSource(), currentGenerator.originalKey);
            }
        }
    }

    @Override
    public void clearState() {
        final BufferedStream stream = (BufferedStream) this.owner;
        // Locks the stream object itself, so this waits for any other code synchronized on the
        // same stream; afterwards markLimit equals the full buffer length.
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public void cancelAnimation() {
        ((Animator) this.owner).end();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose FragmentManager
        // logging is enabled; ending the animator runs its end listeners first.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + ((FragmentOperation) this.delegate) + " has been canceled.");
        }
    }

    public void resetIds() {
        // Marks every position as unmapped with -1 while keeping the array size, then drops the
        // span list; a null array stays null.
        final int[] array = (int[]) this.owner;
        if (array != null) {
            Arrays.fill(array, -1);
        }
        this.delegate = null;
    }

    /**
     * Makes index i valid in owner. The first call allocates max(i, 10) + 1 slots, so i = 3 gives
     * 11. Later growth doubles the length until it exceeds i: length 11 with i = 30 gives 22 and
     * then 44. Old values are copied and the new tail is filled with -1.
     */
    public void ensureCapacity(int i) {
        int[] array = (int[]) this.owner;
        if (array == null) {
            i = Math.max(i, 10);
            final int[] owner = new int[i + 1];
            this.owner = owner;
            Arrays.fill(owner, -1);
        } else if (i >= array.length) {
            int length = array.length;
            while (length <= i) {
                length *= 2;
            }
            final int[] owner2 = new int[length];
            this.owner = owner2;
            System.arraycopy(array, 0, owner2, 0, array.length);
            final int[] array2 = (int[]) this.owner;
            Arrays.fill(array2, array.length, array2.length, -1);
        }
    }

    /**
     * Builds a File named volley under the Context's cache directory on first call and caches it
     * in owner. owner must be null or a File, and delegate a Context. No directory is created
     * here.
     */
    public File getCacheFile() {
        if (((File) this.owner) == null) {
            this.owner = new File(((Context) this.delegate).getCacheDir(), "volley");
        }
        return (File) this.owner;
    }

    public Long getLongPreference(final String s) {
        // Returns null both when no row has the key and when its long_value is NULL. The cursor
        // and the pooled query are released in finally even if reading fails.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, s);
        final RoomDatabase database = (WorkDatabase_Impl) this.owner;
        // Room fails this check on the main thread unless the database was built to allow
        // main-thread queries.
        database.assertNotMainThread();
        final Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void insertPreference(final Preference preference) {
        final RoomDatabase database = (WorkDatabase_Impl) this.owner;
        database.assertNotMainThread();
        // The insert commits only if it returns normally; an exception skips
        // setTransactionSuccessful, so endTransaction rolls the transaction back.
        database.beginTransaction();
        try {
            ((PreferenceInserter) this.delegate).insert(preference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Opens a gap of count slots at start: values from start onward shift right by count and the
     * gap becomes -1. For example, start = 2 and count = 3 moves the value at 2 to 5 and sets
     * slots 2 to 4 to -1. A null array, or a start at or past the end, changes nothing.
     */
    public void moveItems(final int start, final int count) {
        final int[] array = (int[]) this.owner;
        if (array == null) {
            return;
        }
        if (start >= array.length) {
            return;
        }
        final int end = start + count;
        // Growing to end first keeps the copy length owner.length - start - count positive. Values
        // pushed past the last slot are dropped.
        this.ensureCapacity(end);
        final int[] owner = (int[]) this.owner;
        System.arraycopy(owner, start, owner, end, owner.length - start - count);
        Arrays.fill((int[]) this.owner, start, end, -1);
        final ArrayList delegate = (ArrayList) this.delegate;
        if (delegate == null) {
            return;
        }
        // Span items at or after start move down the list by count; items before start keep their
        // position.
        for (int i = delegate.size() - 1; i >= 0; --i) {
            final SpanItem item = (SpanItem) ((ArrayList) this.delegate).get(i);
            final int position = item.position;
            if (position >= start) {
                item.position = position + count;
            }
        }
    }

    /**
     * Closes count slots at start: later values shift left by count and the last count slots
     * become -1. For example, start = 2 and count = 3 moves the value at 5 to 2.
     */
    public void removeItems(final int start, final int count) {
        final int[] array = (int[]) this.owner;
        if (array == null) {
            return;
        }
        if (start >= array.length) {
            return;
        }
        final int end = start + count;
        this.ensureCapacity(end);
        final int[] owner = (int[]) this.owner;
        // ensureCapacity(end) ran first, so the copy length owner.length - start - count cannot be
        // negative.
        System.arraycopy(owner, end, owner, start, owner.length - start - count);
        final int[] array2 = (int[]) this.owner;
        Arrays.fill(array2, array2.length - count, array2.length, -1);
        final ArrayList delegate = (ArrayList) this.delegate;
        if (delegate == null) {
            return;
        }
        // Walks backwards so that remove(i) does not shift items that are still to be visited.
        // Items inside [start, end) are removed and later ones move back by count.
        for (int i = delegate.size() - 1; i >= 0; --i) {
            final SpanItem item = (SpanItem) ((ArrayList) this.delegate).get(i);
            final int position = item.position;
            if (position >= start) {
                if (position < end) {
                    ((ArrayList) this.delegate).remove(i);
                } else {
                    item.position = position - count;
                }
            }
        }
    }

    /**
     * Forwards the destroy to the framework callback with the wrapped mode, then tears down the
     * window's action-mode UI: a queued popup show is cancelled, the mode view fades out, the mode
     * is cleared, and insets and callback state are refreshed.
     */
    public void onDestroyActionMode2(final androidx.appcompat.view.ActionMode mode) {
        final CallbackWrapper wrapper = (CallbackWrapper) this.owner;
        final ActionModeWrapper wrappedMode = wrapper.getActionModeWrapper(mode);
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrappedMode);
        final WindowDelegate windowDelegate = (WindowDelegate) this.delegate;
        if (windowDelegate.actionModePopup != null) {
            // Removes the runnable that would still show the action-mode popup if it is queued on
            // the decor view.
            windowDelegate.window.getDecorView().removeCallbacks(windowDelegate.showActionModeRunnable);
        }
        if (windowDelegate.actionModeView != null) {
            final ViewAnimator fadeAnimation = windowDelegate.fadeAnimation;
            if (fadeAnimation != null) {
                // Any running fade is cancelled before the new one is stored, so only one fade
                // animator drives the view; the FadeListener is given this holder.
                fadeAnimation.cancel();
            }
            final ViewAnimator animator = ViewHelper.animate(windowDelegate.actionModeView);
            animator.alpha(0.0f);
            windowDelegate.fadeAnimation = animator;
            animator.setListener(new FadeListener(this, 2));
        }
        windowDelegate.actionMode = null;
        final ViewGroup subDecor = windowDelegate.subDecor;
        final WeakHashMap animatorMap = ViewHelper.animatorMap;
        InsetsHelper.requestApplyInsets(subDecor);
        windowDelegate.updateCallbackState();
    }

    /**
     * One MenuWrapperICS is cached per MenuBuilder, so repeated prepares pass the callback the same
     * Menu object.
     */
    public boolean onPrepareActionMode2(final androidx.appcompat.view.ActionMode mode, final MenuBuilder menuModel) {
        // Insets are requested on the sub-decor before the app's callback prepares the menu.
        final ViewGroup subDecor = ((WindowDelegate) this.delegate).subDecor;
        final WeakHashMap animatorMap = ViewHelper.animatorMap;
        InsetsHelper.requestApplyInsets(subDecor);
        final CallbackWrapper wrapper = (CallbackWrapper) this.owner;
        final ActionModeWrapper wrappedMode = wrapper.getActionModeWrapper(mode);
        final SimpleArrayMap<Object, Object> menus = wrapper.menus;
        Menu menu = (Menu) menus.get(menuModel);
        if (menu == null) {
            menu = new MenuWrapperICS(wrapper.context, menuModel);
            menus.put(menuModel, menu);
        }
        // The callback's answer is returned unchanged to the caller.
        return ((ActionMode.Callback) wrapper.callback).onPrepareActionMode(wrappedMode, menu);
    }

    /**
     * Builds one ConstraintTable from the parser and stores it in the SparseArray in delegate,
     * keyed by the id attribute of the current tag. Only the first attribute named id is handled,
     * and the loop then breaks. With no id attribute, nothing is parsed or stored.
     */
    public void loadConstraintSet(final Context context, final XmlResourceParser xmlResourceParser) {
        final ConstraintTable table = new ConstraintTable();
        final int attributeCount = xmlResourceParser.getAttributeCount();
        int i = 0;
        while (i < attributeCount) {
            final String attributeName = xmlResourceParser.getAttributeName(i);
            final String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                i++;
                continue;
            }
            int identifier;
            // For a value containing '/', the part after it is looked up as an id resource in the
            // app's package; otherwise identifier starts at -1.
            if (attributeValue.contains("/")) {
                identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
            } else {
                identifier = -1;
            }
            if (identifier == -1) {
                // The fallback drops the first character and parses the rest as an int, so "a7"
                // gives 7. A non-numeric rest throws NumberFormatException, which the catches
                // below do not handle. A one-character value is logged and stored under -1.
                if (attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                ConstraintEntry constraint = null;
                // Walks parser events until END_DOCUMENT (1). START_DOCUMENT (0) only reads the
                // name, START_TAG (2) opens or fills the current entry, and END_TAG (3) files it.
                for (int eventType = xmlResourceParser.getEventType(); eventType != 1; eventType = xmlResourceParser.next()) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                final String lowerCase = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                                int endType;
                                switch (lowerCase) {
                                    case "guideline": {
                                        endType = 3;
                                        break;
                                    }
                                    case "constraint": {
                                        endType = 1;
                                        break;
                                    }
                                    case "constraintoverride": {
                                        endType = 2;
                                        break;
                                    }
                                    case "constraintset": {
                                        endType = 0;
                                        break;
                                    }
                                    default: {
                                        endType = -1;
                                        break;
                                    }
                                }
                                // The end of the constraint set stops the parsing
                                if (endType == 0) {
                                    break;
                                }
                                // Closing a constraint, constraintoverride or guideline tag stores
                                // the current entry in the table under its viewId and clears it.
                                // End tags are compared in lowercase, while start tags are matched
                                // case-sensitively.
                                if (endType == 1 || endType == 2 || endType == 3) {
                                    table.constraints.put(constraint.viewId, constraint);
                                    constraint = null;
                                }
                            }
                        } else {
                            final String name = xmlResourceParser.getName();
                            int tagType;
                            switch (name) {
                                case "Layout": {
                                    tagType = 6;
                                    break;
                                }
                                case "Motion": {
                                    tagType = 7;
                                    break;
                                }
                                case "ConstraintOverride": {
                                    tagType = 1;
                                    break;
                                }
                                case "PropertySet": {
                                    tagType = 4;
                                    break;
                                }
                                case "Transform": {
                                    tagType = 5;
                                    break;
                                }
                                case "Guideline": {
                                    tagType = 2;
                                    break;
                                }
                                case "CustomMethod": {
                                    tagType = 9;
                                    break;
                                }
                                case "Barrier": {
                                    tagType = 3;
                                    break;
                                }
                                case "CustomAttribute": {
                                    tagType = 8;
                                    break;
                                }
                                case "Constraint": {
                                    tagType = 0;
                                    break;
                                }
                                default: {
                                    tagType = -1;
                                    break;
                                }
                            }
                            // Constraint, ConstraintOverride, Guideline and Barrier each start a
                            // new entry, and only ConstraintOverride passes true to
                            // parseConstraint. Guideline then sets isGuideline and Barrier sets
                            // helperType to 1.
                            switch (tagType) {
                                case 0: {
                                    constraint = ConstraintTable.parseConstraint(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    break;
                                }
                                case 1: {
                                    constraint = ConstraintTable.parseConstraint(context, Xml.asAttributeSet(xmlResourceParser), true);
                                    break;
                                }
                                case 2: {
                                    constraint = ConstraintTable.parseConstraint(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraint.layout.isGuideline = true;
                                    break;
                                }
                                case 3: {
                                    constraint = ConstraintTable.parseConstraint(context, Xml.asAttributeSet(xmlResourceParser), false);
                                    constraint.layout.helperType = 1;
                                    break;
                                }
                                // The nested sections, from PropertySet through CustomMethod, fill
                                // the entry that is currently open and throw a RuntimeException
                                // when no entry is open.
                                case 4: {
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                }
                                case 5: {
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                }
                                case 6: {
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                }
                                case 7: {
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlResourceParser));
                                    break;
                                }
                                case 8:
                                case 9: {
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                    }
                                    CustomAttributeParser.parse(context, xmlResourceParser, constraint.customAttributes);
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                        }
                    } else {
                        xmlResourceParser.getName();
                    }
                }
            } catch (final IOException ex) {
                // I/O and XML errors are logged and parsing stops, but the table with whatever it
                // holds so far is still stored below.
                Log.e("ConstraintSet", "Error parsing XML resource", ex);
            } catch (final XmlPullParserException ex2) {
                Log.e("ConstraintSet", "Error parsing XML resource", ex2);
            }
            ((SparseArray) this.delegate).put(identifier, table);
            // Stops after the first id attribute, so any later attributes are never read.
            break;
        }
    }

    /**
     * The state is swapped under the lock, and the main-thread runnable is posted only when the
     * pending slot was empty. Further calls before the post runs just overwrite the pending value,
     * so one post delivers the latest state.
     */
    public void setState(final Operation.State state) {
        ((MutableLiveData) this.owner).postValue(state);
        // SUCCESS completes the future with the state itself and FAILURE fails it with the carried
        // throwable. IN_PROGRESS and any other state only update the LiveData.
        if (state instanceof Operation.State.SUCCESS) {
            ((SettableFuture) this.delegate).set(state);
        } else if (state instanceof Operation.State.FAILURE) {
            final Operation.State.FAILURE failure = (Operation.State.FAILURE) state;
            ((SettableFuture) this.delegate).setException(failure.getThrowable());
        }
    }

    /** The state that setState last posted. */
    @Override
    public LiveData<Operation.State> getState() {
        return (MutableLiveData) this.owner;
    }

    /** Completes on SUCCESS and fails on FAILURE, as setState sets it. */
    @Override
    public ListenableFuture<Operation.State.SUCCESS> getResult() {
        return (SettableFuture) this.delegate;
    }

    /**
     * Snapshots each synchronized map under its own lock and then iterates the copies outside the
     * locks, so concurrent registrations do not disturb this pass. An entry is selected when
     * includeAll is true or its Boolean value is true.
     */
    public void notifyListeners(final boolean includeAll, final Status status) {
        final HashMap map;
        synchronized ((Map) this.owner) {
            map = new HashMap((Map) this.owner);
        }
        final HashMap map2;
        synchronized ((Map) this.delegate) {
            map2 = new HashMap((Map) this.delegate);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (includeAll || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        for (final Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
            // Each selected TaskCompletionSource is failed with an ApiException wrapping status;
            // trySetException leaves tasks that are already complete as they are.
            if (includeAll || (Boolean) entry2.getValue()) {
                ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so this unchecked cast lets a checked
        // exception leave without being declared or wrapped.
        throw (T) thrown;
    }
}
