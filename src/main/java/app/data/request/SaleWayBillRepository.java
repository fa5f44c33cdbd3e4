/*
 * Process-wide source of sale waybills. It builds paged keyword searches over the DLMS API and
 * sends new or changed waybills. The success of each send is mirrored into the loading stream. The
 * API and the DLMS database's area DAO are fetched once in the constructor, and
 * companion.getInstance keeps one instance per process.
 */
package app.data.request;

import android.content.Context;

import app.data.DlmsApi;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.data.Listing;
import app.data.Resource;
import app.data.ResourceLiveData;
import app.data.SingleSourceLiveData;
import app.common.core.db.AreaDao;
import app.data.request.paging.SaleWayBillPageDataSourceFactory;

import com.jalvera.dlms.db.DLMSDb;
import com.jalvera.dlms.vo.SaleWayBill;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaleWayBillRepository {
    /**
     * Written only inside the companion's synchronized block; volatile so that the unlocked first
     * read sees a fully built instance.
     */
    @Nullable
    public static volatile SaleWayBillRepository instance = null;

    @NotNull
    public final DlmsApi database;

    /**
     * The database's AreaDao, handed to each search's paging factory.
     */
    @NotNull
    public final AreaDao saleWayBillDao;

    /**
     * Success flag of the most recent save or update; bindResult gives it a new source on every
     * send.
     */
    @NotNull
    public final SingleSourceLiveData<Boolean> loading;
    {
        loading = new SingleSourceLiveData<>();
    }

    @NotNull
    public final Listing<SaleWayBill> searchBills(@NotNull String stationUUID, @NotNull String keyword) {
        // Each call builds a fresh factory, so every search gets its own paged listing.
        return Listing.Companion.create(new SaleWayBillPageDataSourceFactory(database,
                stationUUID, keyword, saleWayBillDao));
    }

    /** Sends a new sale waybill (POST sale-waybills); the answer as a resource. */
    @NotNull
    public final LiveData<Resource<SaleWayBill>> saveSaleWayBill(@NotNull String stationUUID, @NotNull SaleWayBill bill) {
        return bindResult(new ResourceLiveData<>(database.createSaleWaybill(stationUUID, bill)).asLiveData());
    }

    /** Sends the changed sale waybill (PATCH sale-waybills/{uuid}); the answer as a resource. */
    @NotNull
    public final LiveData<Resource<SaleWayBill>> updateSaleWayBill(@NotNull String stationUUID, @NotNull SaleWayBill bill) {
        // The waybill's own getSaleWaybillUuid value picks the record to change, so the bill must
        // already carry a uuid.
        return bindResult(new ResourceLiveData<>(database.updateSaleWaybill(stationUUID, bill.getSaleWaybillUuid(), bill)).asLiveData());
    }

    /** The save's or the update's outcome becomes {@link #loading}'s source: true once the server has accepted it. */
    private <T> LiveData<Resource<T>> bindResult(LiveData<Resource<T>> result) {
        // Only the mapped boolean reaches loading; the caller gets the unmapped resource back.
        loading.setSource(Transformations.map(result, ResourceStatusMapper.INSTANCE));
        return result;
    }

    public SaleWayBillRepository(Context context) {
        this.database = DlmsApi.factory.getInstance(context);
        // The DAO comes from the DLMSDb singleton obtained for the same context.
        this.saleWayBillDao = DLMSDb.Companion.getInstance(context).areaDao();
    }

    public static final class Companion {
        @NotNull
        public final SaleWayBillRepository getInstance(@NotNull Context context) {
            SaleWayBillRepository singleTon;
            // Double-checked locking: only the first caller's context builds the repository, and
            // later contexts are ignored.
            if ((singleTon = instance) == null) {
                synchronized (this) {
                    if ((singleTon = instance) == null) {
                        singleTon = new SaleWayBillRepository(context);
                        instance = singleTon;
                    }
                }
            }
            return singleTon;
        }
    }

    @NotNull
    public static final Companion companion = new Companion();
}
