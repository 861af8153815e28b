/*
 * Bundles the dependencies and feature flags used for rendering into one object with public final
 * fields. The constructor takes storage, handler, clock, processor, the pending list, a cache, the
 * registry map, a logger, both stores and thirteen boolean flags from the caller. It reads the
 * other eleven fields from static holders such as NullObjectHolder, FactoryHolder and IntDefaults,
 * so every instance shares those objects. References are stored as given, so the caller's pending
 * list and registry map stay shared, and any later changes to them are visible through this
 * object.
 */
package app.config;

import data.Storage;

import loading.LoaderDefaultsHolder;
import loading.LoaderHolder;
import loading.Logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import store.LegacyStore;
import store.Store;

import time.Clock;

import cache.Cache;

import output.OptionalSinkHolder;
import output.OptionalSink;
import output.Sink;
import output.SinkHolder;

import app.core.IntAdapter;
import app.core.TaskAdapter;

import app.tasks.ParserHelper;

import animation.AnimatorHolder;

import dispatch.MultiCallback;

import support.NumericAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class RenderConfig {
    @NonNull
    public final Storage storage;
    @NonNull
    public final Handler handler;
    @NonNull
    public final NullObject nullListener;
    @NonNull
    public final Factory factory;
    @NonNull
    public final Clock clock;
    @NonNull
    public final IntAdapter fieldDefaults;
    @NonNull
    public final NumericAdapter numericDefaults;
    @NonNull
    public final TaskAdapter legacyDefaults;
    @NonNull
    public final Processor processor;
    @NonNull
    public final Identity identity;
    @NonNull
    public final Sink sink;
    /**
     * Declared nullable because it is copied from OptionalSinkHolder.optionalSink, so readers
     * should check for null before using it.
     */
    @Nullable
    public final OptionalSink optionalSink;
    @NonNull
    public final MultiCallback handlerDefaults;
    /**
     * Raw, untyped list taken straight from the caller; the element type is not checked here.
     */
    @NonNull
    public final ArrayList pending;
    /**
     * Holds whatever ParserHelper AnimatorHolder.animator contains, not a caller-supplied value.
     */
    @NonNull
    public final ParserHelper animator;
    @NonNull
    public final Cache cache;
    @NonNull
    public final HashMap registry;
    @NonNull
    public final LoaderHolder loaderDefaults;
    /**
     * These thirteen flags are stored exactly as passed; this class reads none of them itself.
     */
    public final boolean enableCaching;
    public final boolean enableRetry;
    public final boolean enableLogging;
    public final boolean enableTracing;
    public final boolean enableMetrics;
    public final boolean enableBatching;
    public final boolean enableFallback;
    public final boolean enableStrictMode;
    @NonNull
    public final Logger logger;
    public final boolean enableAsync;
    public final boolean enablePreload;
    public final boolean enableVerbose;
    public final boolean enableCompression;
    public final boolean enableValidation;
    @Deprecated
    @NonNull
    public final LegacyStore legacyStore;
    @NonNull
    public final Store store;

    /**
     * All thirteen flags come last and share one type, so swapping two arguments compiles silently
     * and callers must match this order. logger and the two stores are passed before the flags,
     * but their fields are declared among them.
     */
    public RenderConfig(final Storage storage, final Handler handler, final Clock clock, final Processor processor, final ArrayList pending, final Cache imageCache, final HashMap registry, final Logger logger, final LegacyStore legacyStore, final Store store, final boolean enableCaching, final boolean enableRetry, final boolean enableLogging, final boolean enableTracing, final boolean enableMetrics, final boolean enableBatching, final boolean enableFallback, final boolean enableStrictMode, final boolean enableAsync, final boolean enablePreload, final boolean enableVerbose, final boolean enableCompression, final boolean enableValidation) {
        // Shared defaults are read into locals first, then every field is assigned in declaration
        // order.
        final NullObject nullListener = NullObjectHolder.nullObject;
        final Factory factory = FactoryHolder.factory;
        final IntAdapter fieldDefaults = IntDefaults.defaultTen;
        final NumericAdapter numericDefaults = NumericDefaults.numericDefault;
        final TaskAdapter legacyDefaults = LegacyDefaults.legacyDefault;
        final Identity identity = IdentityHolder.identity;
        final Sink sink = SinkHolder.sink;
        final OptionalSink optionalSink = OptionalSinkHolder.optionalSink;
        final MultiCallback handlerDefaults = HandlerDefaults.handlerDefault;
        final ParserHelper animator = AnimatorHolder.animator;
        final LoaderHolder loaderDefaults = LoaderDefaultsHolder.instance;
        this.storage = storage;
        this.handler = handler;
        this.nullListener = nullListener;
        this.factory = factory;
        this.clock = clock;
        this.fieldDefaults = fieldDefaults;
        this.numericDefaults = numericDefaults;
        this.legacyDefaults = legacyDefaults;
        this.processor = processor;
        this.identity = identity;
        this.sink = sink;
        this.optionalSink = optionalSink;
        this.handlerDefaults = handlerDefaults;
        this.pending = pending;
        this.animator = animator;
        // The imageCache argument is stored in the field named cache.
        this.cache = imageCache;
        this.registry = registry;
        this.loaderDefaults = loaderDefaults;
        this.enableCaching = enableCaching;
        this.enableRetry = enableRetry;
        this.enableLogging = enableLogging;
        this.enableTracing = enableTracing;
        this.enableMetrics = enableMetrics;
        this.enableBatching = enableBatching;
        this.enableFallback = enableFallback;
        this.enableStrictMode = enableStrictMode;
        this.logger = logger;
        this.enableAsync = enableAsync;
        this.enablePreload = enablePreload;
        this.enableVerbose = enableVerbose;
        this.enableCompression = enableCompression;
        this.enableValidation = enableValidation;
        this.legacyStore = legacyStore;
        this.store = store;
    }
}
