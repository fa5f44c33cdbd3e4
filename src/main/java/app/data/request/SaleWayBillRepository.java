package app.data.request;

import android.content.Context;

import app.data.DlmsApi;
import app.data.Listing;
import app.data.SingleSourceLiveData;
import app.data.dao.AreaDao;
import app.data.request.paging.SaleWayBillPageDataSourceFactory;

import com.jalvera.dlms.db.DLMSDb;
import com.jalvera.dlms.vo.SaleWayBill;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaleWayBillRepository {
    @Nullable
    public static volatile SaleWayBillRepository instance = null;

    @NotNull
    public final DlmsApi database;

    @NotNull
    public final AreaDao saleWayBillDao;

    @NotNull
    public final SingleSourceLiveData<Boolean> loading;
    {
        loading = new SingleSourceLiveData<>();
    }

    @NotNull
    public final Listing<SaleWayBill> searchBills(@NotNull String stationUUID, @NotNull String keyword) {
        return Listing.Companion.create(new SaleWayBillPageDataSourceFactory(database,
                stationUUID, keyword, saleWayBillDao));
    }

    public SaleWayBillRepository(Context context) {
        this.database = DlmsApi.factory.getInstance(context);
        this.saleWayBillDao = DLMSDb.companion.getInstance(context).areaDao();
    }

    public static final class Companion {
        @NotNull
        public final SaleWayBillRepository getInstance(@NotNull Context context) {
            SaleWayBillRepository singleTon;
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
