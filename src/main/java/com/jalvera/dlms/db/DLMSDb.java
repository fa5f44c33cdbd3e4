package com.jalvera.dlms.db;

import app.base.lang.text.ToStringHelper;
import app.common.core.db.AreaDao;
import app.common.core.db.OrderDao;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import e.r.i_2;

import g.n.c.DefaultConstructorMarker;
import g.n.c.Intrinsics;

import java.util.concurrent.Executor;

public abstract class DLMSDb extends i_2 {

    public static volatile DLMSDb instance;
    public static final DLMSDb.Companion Companion = new DLMSDb.Companion(null);

    public abstract AreaDao areaDao();
    public abstract OrderDao searchKeyDao();

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {}

        public final DLMSDb buildDatabase(Context context) {
            if ("dlms.db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            i_2.b journalMode = i_2.b.AUTOMATIC;
            i_2.c migrationContainer = new i_2.c();
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioThreadExecutor = ArchTaskExecutor.getIOThreadExecutor();
            e.t.a.g.d_2 factory = new e.t.a.g.d_2();
            e.r.a_2 configuration = new e.r.a_2(context, "dlms.db", factory, migrationContainer, null, false,
                    journalMode.a(context), ioThreadExecutor, ioThreadExecutor, false, true, false, null, null, null);
            String packageName = DLMSDb.class.getPackage().getName();
            String canonicalName = DLMSDb.class.getCanonicalName();
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object created;
            try {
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
            i_2 database = (i_2) created;
            database.b(configuration);
            Intrinsics.a(database, "Room.databaseBuilder(con\u2026.java, \"dlms.db\").build()");
            return (DLMSDb) database;
        }

        public final DLMSDb getInstance(Context context) {
            if (context == null) {
                Intrinsics.a("context");
                throw null;
            }
            DLMSDb current = DLMSDb.instance;
            if (current == null) {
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
