/*
 * Gives screens the data of abnormality reports: paged lists of reports and of their replies,
 * built through Listing.create from data source factories over the shared DlmsApi, and the
 * submission of a new report with pictures. Submission is handled by an ImageUploadViewModel
 * subclass that supplies the picture list, the compressor, the token and image-upload calls and
 * the final create call; the caller observes its resultLiveData. Picture conversion, image codes
 * and the multipart upload reuse OrderRepository's helpers.
 */
package app.data.request;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.DlmsApi;
import app.data.ImageUploadViewModel;
import app.data.Listing;
import app.data.Resource;
import app.data.request.paging.MibedexDataSourceFactory;
import app.data.request.paging.MibedexReplyDataSourceFactory;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.ImageCompressor;
import com.jalvera.dlms.vo.ImageResult;
import com.jalvera.dlms.vo.ImageToken;
import com.jalvera.dlms.vo.Mibedex;
import com.jalvera.dlms.vo.MibedexReply;
import com.jalvera.dlms.vo.body.RecordMibedex;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Abnormality reports (abnormal-problems) of a station: the paged lists, the replies and registering one.
 */
public final class MibedexRepository {
    public static volatile MibedexRepository instance;

    public final Context context;

    public final DlmsApi api;

    public MibedexRepository(Context context) {
        this.context = context;
        this.api = DlmsApi.factory.getInstance(context);
    }

    /** The reports of a kind (MibedexFragment.MibedexType: its name is the api's type), optionally of one waybill. */
    public final Listing<Mibedex> getMibedexPage(String stationUuid, String waybillUuid, Enum<?> type) {
        // Enum names are lower-cased with Locale.ROOT so the api type does not depend on the
        // device locale; a constant named ABC becomes "abc". A null type passes null on.
        String typeName = type != null ? type.name().toLowerCase(Locale.ROOT) : null;
        return Listing.Companion.create(new MibedexDataSourceFactory(api, stationUuid, waybillUuid, typeName));
    }

    /** The replies to a report. */
    public final Listing<MibedexReply> getMibedexReply(String stationUuid, int mibedexId) {
        return Listing.Companion.create(new MibedexReplyDataSourceFactory(api, stationUuid, mibedexId));
    }

    /** Uploads the pictures (if any), then registers the report with their codes. */
    public final LiveData<Resource<Mibedex>> submitMibedex(final String stationUuid, final String waybillUuid,
                                                           final String handleStationUuid, final int type, final int count,
                                                           final String describe, final List<String> noticeStationUuids,
                                                           final List<? extends BaseMedia> pictures, final String imageHost) {
        ImageUploadViewModel<Mibedex> upload = new ImageUploadViewModel<Mibedex>() {
            @Override
            public List<ImageMedia> getCachedItems() {
                // Pictures that are not already ImageMedia are wrapped from their file paths; a
                // null list gives an empty one.
                return OrderRepository.imageMedia(pictures);
            }

            @Override
            public boolean needsUpload() {
                // This returns true for every submission, whatever the number of pictures.
                return true;
            }

            @Override
            public ImageCompressor getQuery() {
                // Each call builds a new compressor on the stored context.
                return new ImageCompressor(context);
            }

            @Override
            public Call<Mibedex> createUploadCall(List<ImageResult> images) {
                // The upload results are turned into codes by imageCodes, so the create call
                // carries the pictures by code rather than as files; the other fields come from
                // submitMibedex's parameters.
                return api.createMibedex(stationUuid, new RecordMibedex(waybillUuid, handleStationUuid, describe,
                        OrderRepository.imageCodes(images), count, type, noticeStationUuids));
            }

            @Override
            public Call<ImageToken> requestToken() {
                return api.getImageToken();
            }

            @Override
            public Call<List<ImageResult>> requestImages(String token, List<String> paths) {
                // The files go as a multipart POST to the image host given by the caller, not to a
                // fixed api address.
                return OrderRepository.uploadImages(api, imageHost, token, paths);
            }
        };
        return upload.resultLiveData;
    }

    public static final class SingletonFactory {
        public final MibedexRepository getInstance(Context context) {
            // This uses the same double-checked locking on the volatile field as the other
            // repositories, and it stores the application context.
            MibedexRepository result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = instance = new MibedexRepository(context.getApplicationContext());
                    }
                }
            }
            return result;
        }
    }

    /**
     * companion and Companion are one object, so both names share the same lock and the same
     * instance.
     */
    public static final SingletonFactory companion = new SingletonFactory();

    /** the same factory, under the other name callers use */
    public static final SingletonFactory Companion = companion;
}
