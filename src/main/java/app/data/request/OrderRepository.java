package app.data.request;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.common.core.db.AreaDao;
import app.data.DlmsApi;
import app.data.ImageUploadViewModel;
import app.data.Listing;
import app.data.Resource;
import app.data.ResourceLiveData;
import app.data.SingleSourceLiveData;
import app.data.request.paging.OrderPageDataSourceFactory;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.jalvera.dlms.db.DLMSDb;
import com.jalvera.dlms.vo.ImageResult;
import com.jalvera.dlms.vo.ImageToken;
import com.jalvera.dlms.vo.Order;
import com.jalvera.dlms.vo.body.SignInParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Orders (waybills) of a station: the paged lists, one order, its actions and the receipt signing.
 */
public final class OrderRepository {
    public static volatile OrderRepository instance;

    public final Context context;

    public final DlmsApi api;

    /** the same api, under the names the callers use */
    public final DlmsApi service, orderService;

    public final AreaDao areaDao;

    /** true once an order action (delete, notify delivery, pay, create, update) has succeeded: the lists and the detail reload then */
    public final SingleSourceLiveData<Boolean> successFlag = new SingleSourceLiveData<>();

    public OrderRepository(Context context) {
        this.context = context;
        this.api = this.service = this.orderService = DlmsApi.factory.getInstance(context);
        this.areaDao = DLMSDb.Companion.getInstance(context).areaDao();
    }

    /** The orders of a tab (OrderFragment.OrderTab: its name is the api's type), filtered by keyword. */
    public final Listing<Order> getOrders(String stationUuid, Enum<?> tab, String keyword) {
        String type = tab != null ? tab.name().toLowerCase(Locale.ROOT) : null;
        return Listing.Companion.create(new OrderPageDataSourceFactory(api, stationUuid, keyword, type, areaDao));
    }

    public final LiveData<Resource<Order>> fetchOrder(String stationUuid, String orderUuid) {
        return new ResourceLiveData<Order>(api.getOrder(stationUuid, orderUuid)).getLiveData();
    }

    /** Deletes the order. */
    public final LiveData<Resource<Void>> confirmOrder(String stationUuid, String orderUuid) {
        LiveData<Resource<Void>> result = new ResourceLiveData<Void>(api.deleteOrder(stationUuid, orderUuid)).getLiveData();
        trackResult(result);
        return result;
    }

    /** Notifies the consignee that the cargo can be picked up. */
    public final LiveData<Resource<Order>> refreshOrder(String stationUuid, String orderUuid) {
        LiveData<Resource<Order>> result = new ResourceLiveData<Order>(api.noticeDelivery(stationUuid, orderUuid)).getLiveData();
        trackResult(result);
        return result;
    }

    /** Pays the order. */
    public final LiveData<Resource<Order>> fetchOrderStatus(String stationUuid, String orderUuid) {
        LiveData<Resource<Order>> result = new ResourceLiveData<Order>(api.payOrder(stationUuid, orderUuid)).getLiveData();
        trackResult(result);
        return result;
    }

    /** Follows a running action in {@link #successFlag}. */
    public final void trackResult(LiveData<? extends Resource<?>> result) {
        successFlag.setSource(Transformations.map((LiveData<Resource<?>>) result,
                resource -> resource != null && resource.status.isOk()));
    }

    /** Uploads the pictures (if any), then signs for the order's receipt with their codes. */
    public final LiveData<Resource<Object>> submitSignIn(final String stationUuid, final String orderNo, final int signType,
                                                         final String signName, final String remark, final String contactPhone,
                                                         final String plateNumber, final List<? extends BaseMedia> pictures,
                                                         final String imageHost) {
        ImageUploadViewModel<Object> upload = new ImageUploadViewModel<Object>() {
            @Override
            public List<ImageMedia> getCachedItems() {
                return imageMedia(pictures);
            }

            @Override
            public boolean needsUpload() {
                return true;
            }

            @Override
            public ImageCompressor getQuery() {
                return new ImageCompressor(context);
            }

            @Override
            public Call<Object> createUploadCall(List<ImageResult> images) {
                return api.signOrder(stationUuid, orderNo, new SignInParams(signType, signName, remark, contactPhone,
                        plateNumber, imageCodes(images)));
            }

            @Override
            public Call<ImageToken> requestToken() {
                return api.getImageToken();
            }

            @Override
            public Call<List<ImageResult>> requestImages(String token, List<String> paths) {
                return uploadImages(api, imageHost, token, paths);
            }
        };
        return upload.resultLiveData;
    }

    /** The pictures as boxing ImageMedia (null or empty: nothing to upload). */
    static List<ImageMedia> imageMedia(List<? extends BaseMedia> pictures) {
        List<ImageMedia> items = new ArrayList<>();
        if (pictures != null) {
            for (BaseMedia picture : pictures) {
                items.add(picture instanceof ImageMedia ? (ImageMedia) picture : new ImageMedia(new File(picture.getPath())));
            }
        }
        return items;
    }

    /** The codes of uploaded images, as the api's bodies name pictures. */
    static List<String> imageCodes(List<ImageResult> images) {
        List<String> codes = new ArrayList<>();
        if (images != null) {
            for (ImageResult image : images) {
                codes.add(image.getCode());
            }
        }
        return codes;
    }

    /** POST {imageHost} multipart: access_token and one part per file. */
    static Call<List<ImageResult>> uploadImages(DlmsApi api, String imageHost, String token, List<String> paths) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("images[]", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return api.uploadImages(imageHost, RequestBody.create(MediaType.parse("text/plain"), token), parts);
    }

    public static final class Companion {
        public final OrderRepository getInstance(Context context) {
            OrderRepository result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = instance = new OrderRepository(context.getApplicationContext());
                    }
                }
            }
            return result;
        }
    }

    public static final Companion companion = new Companion();

    /** the same companion, under the other name callers use */
    public static final Companion Companion = companion;
}
