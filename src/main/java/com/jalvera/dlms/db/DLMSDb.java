/*
 * Defines a Room database holding the AreaDao and OrderDao, reached through a process-wide
 * singleton. getInstance builds the database on first use with double-checked locking on the
 * volatile instance field. buildDatabase does by hand what a Room builder would: it assembles a
 * DatabaseConfiguration for the file dlms.db, loads the generated subclass by name through
 * reflection and initialises it with that configuration.
 */
package com.jalvera.dlms.db;

import app.util.ToStringHelper;
import app.common.core.db.AreaDao;
import app.common.core.db.OrderDao;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public abstract class DLMSDb extends RoomDatabase {

    /**
     * Written once under the Companion lock. It is volatile so that a thread seeing it non-null
     * also sees a fully initialised database.
     */
    public static volatile DLMSDb instance;
    public static final DLMSDb.Companion Companion = new DLMSDb.Companion(null);
    /**
     * Both fields refer to the same Companion object.
     */
    public static final DLMSDb.Companion companion = Companion;

    public abstract AreaDao areaDao();
    public abstract OrderDao searchKeyDao();

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public final DLMSDb buildDatabase(Context context) {
            if ("dlms.db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            // The container is empty, so no migrations are registered and a version change has
            // none to apply.
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // The same IO executor is passed for both query and transaction work.
            Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();
            androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory factory = new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory();
            // Journal mode is chosen at build time from ActivityManager.isLowRamDevice(): TRUNCATE
            // on low-RAM devices, write-ahead logging otherwise.
            androidx.room.DatabaseConfiguration configuration = new androidx.room.DatabaseConfiguration(context, "dlms.db", factory, migrationContainer, null, false,
                    ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).isLowRamDevice() ? RoomDatabase.JournalMode.TRUNCATE : RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING, ioThreadExecutor, ioThreadExecutor, false, true, false, null, null, null);
            String packageName = DLMSDb.class.getPackage().getName();
            String canonicalName = DLMSDb.class.getCanonicalName();
            // Derives the generated class name. Package "com.jalvera.dlms.db" and canonical name
            // "com.jalvera.dlms.db.DLMSDb" give "DLMSDb", then "DLMSDb_Impl", loaded as
            // com.jalvera.dlms.db.DLMSDb_Impl. For a nested class, the dots would become
            // underscores.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object created;
            try {
                // newInstance needs a public no-argument constructor. Each reflective failure is
                // rethrown as a RuntimeException naming the class.
                created = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e1) {
                throw new RuntimeException(ToStringHelper.builder("cannot find implementation for ")
                        .append(DLMSDb.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
                        .toString());
            } catch (IllegalAccessException e1) {
                throw new RuntimeException(ToStringHelper.builder("Cannot access the constructor")
                        .append(DLMSDb.class.getCanonicalName()).toString());
            } catch (InstantiationException e1) {
                throw new RuntimeException(ToStringHelper.builder("Failed to create an instance of ")
                        .append(DLMSDb.class.getCanonicalName()).toString());
            }
            RoomDatabase database = (RoomDatabase) created;
            // init passes the configuration to the new instance, which builds its open helper and
            // invalidation tracker from it.
            database.init(configuration);
            Intrinsics.checkNotNullExpressionValue(database, "Room.databaseBuilder(con\u2026.java, \"dlms.db\").build()");
            return (DLMSDb) database;
        }

        public final DLMSDb getInstance(Context context) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            DLMSDb current = DLMSDb.instance;
            if (current == null) {
                // Locks on the Companion object. The second read inside the lock stops two threads
                // that both saw null from building two databases. Only the first caller's context
                // is used; later contexts are ignored.
                synchronized (this) {
                    current = DLMSDb.instance;
                    if (current == null) {
                        current = DLMSDb.instance = DLMSDb.Companion.buildDatabase(context);
                    }
                }
            }
            return current;
        }
    }

}
