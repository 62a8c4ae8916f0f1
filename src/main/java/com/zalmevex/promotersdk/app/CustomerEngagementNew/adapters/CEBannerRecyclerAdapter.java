/*
 * Renders national offer banners as two kinds of row: banner rows for types "0", "2" and "3"
 * (image, PPT, PDF) and media rows for types "1" and "4" (video, audio). getItemViewType maps each
 * string banner type to a row kind, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the holder by the same string, loads the thumbnail with Picasso and wires
 * the click and touch handlers. Every banner tap sends a hit request built from
 * CENewCustomerFragment.custDetailId and the banner type. A tap on a video thumbnail also opens
 * PlayerActivity.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.CENewCustomerFragment;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.exoPlayer.PlayerActivity;
import com.zalmevex.promotersdk.app.network.ServerUtils;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CEBannerRecyclerAdapter extends RecyclerView.Adapter {

    public final List<CustomerPlanItem.NationalOffers> offers;
    /**
     * getItemViewType only ever returns IMAGE_TYPE or VIDEO_TYPE, so PPT_TYPE, PDF_TYPE and
     * AUDIO_TYPE appear only as extra case labels grouped with those two.
     */
    public static final int IMAGE_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    public static final int PPT_TYPE = 2;
    public static final int PDF_TYPE = 3;
    public static final int AUDIO_TYPE = 4;
    /**
     * Supplies the request builder in callBannerClicksURL and starts PlayerActivity in
     * playBannerVideo.
     */
    public final Context context;
    private static final String TAG = "CEBannerRecyclerAdapter";

    public CEBannerRecyclerAdapter(List<CustomerPlanItem.NationalOffers> items, Context context) {
        this.offers = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Video and audio share the video row layout, while image, PPT and PDF share the banner
        // layout.
        switch (viewType) {
            case VIDEO_TYPE:
            case AUDIO_TYPE:
                view = inflater.inflate(R.layout.promoter_video_row_item, parent, false);
                viewHolder = new VideoTypeViewHolder(view);
                break;
            case IMAGE_TYPE:
            case PPT_TYPE:
            case PDF_TYPE:
                view = inflater.inflate(R.layout.promoter_banner_row_item, parent, false);
                viewHolder = new ImageTypeViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerPlanItem.NationalOffers item = offers.get(position);

        // Could be an image, PPT, PDF, video or audio
        if (item != null) {
            // These string cases must group types exactly as getItemViewType does, because each
            // branch casts the holder to the class made for that row kind; a mismatch would throw
            // ClassCastException.
            switch (item.getBannerType()) {
                case "0":
                case "2":
                case "3":
                    // image, ppt and pdf
                    ((ImageTypeViewHolder) holder).playTypeView.setText((item.getBannerType().equalsIgnoreCase("0"))
                            ? "Image" : (item.getBannerType().equalsIgnoreCase("2")) ? "PPT" : "PDF");

                    // fit() scales the image to the ImageView's size, and the placeholder shows
                    // until loading ends. Both callbacks hide the spinner, so it stops on failure
                    // as well as success. Tapping the image only records a hit through
                    // trackBannerClick.
                    Picasso.get().load(item.getBannerImageUrl()).fit().
                            placeholder(R.drawable.promoter_banner1).
                            into(((ImageTypeViewHolder) holder).imageView, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    ((ImageTypeViewHolder) holder).progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    ((ImageTypeViewHolder) holder).progressBar.setVisibility(View.GONE);
                                }
                            });

                    ((ImageTypeViewHolder) holder).imageView.setOnClickListener(v -> trackBannerClick(item, v));

                    break;
                case "1":
                case "4":
                    // video and audio
                    ((VideoTypeViewHolder) holder).playButton.setImageResource(R.drawable.promoter_videoplay);

                    ((VideoTypeViewHolder) holder).playTypeText.setText((item.getBannerType().equalsIgnoreCase("1"))
                            ? "Play Video" : "Play Audio");


                    // The thumbnail is loaded the same way as image rows. The VideoView gets no
                    // source here: a thumbnail tap goes to playBannerVideo, and touches on the
                    // VideoView go to handleVideoTouch.
                    Picasso.get().load(item.getBannerImageUrl()).fit().
                            placeholder(R.drawable.promoter_banner1).
                            into(((VideoTypeViewHolder) holder).bannerImage, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    ((VideoTypeViewHolder) holder).progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    ((VideoTypeViewHolder) holder).progressBar.setVisibility(View.GONE);
                                }
                            });


                    ((VideoTypeViewHolder) holder).bannerImage.setOnClickListener(v -> playBannerVideo(item, v));

                    ((VideoTypeViewHolder) holder).videoView.setOnTouchListener(
                            (v, event) -> handleVideoTouch(holder, v, event));

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Maps the banner type string to a row kind. For example, "2" (PPT) gives IMAGE_TYPE (0) and
     * so the banner layout, "4" gives VIDEO_TYPE (1), and any other string gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        switch (offers.get(position).getBannerType()) {
            case "1":
            case "4":
                return VIDEO_TYPE;
            case "0":
            case "2":
            case "3":
                return IMAGE_TYPE;
            default:
                return -1;
        }
    }

    /**
     * Holder for image, PPT and PDF rows, which show the picture, a loading spinner and a type
     * label.
     */
    public class ImageTypeViewHolder
            extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final ProgressBar progressBar;
        public final TextView playTypeView;

        public ImageTypeViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivBanner);
            progressBar = itemView.findViewById(R.id.progress);
            playTypeView = (TextView) itemView.findViewById(R.id.tvPlayType);
            LinearLayout layoutPlayType = (LinearLayout) itemView.findViewById(R.id.layoutPlayType);
            ImageView playButton = itemView.findViewById(R.id.ivVideoPlay);
        }
    }

    /**
     * Holder for video and audio rows, which show the thumbnail, a VideoView, a play icon, a
     * spinner and a type label.
     */
    public class VideoTypeViewHolder
            extends RecyclerView.ViewHolder {

        public final VideoView videoView;
        public final ImageView playButton;
        public final ImageView bannerImage;
        public final ProgressBar progressBar;
        public final TextView playTypeText;

        public VideoTypeViewHolder(View itemView) {
            super(itemView);

            videoView = itemView.findViewById(R.id.videoView);
            playButton = itemView.findViewById(R.id.ivVideoPlay);
            bannerImage = itemView.findViewById(R.id.img_banner);
            progressBar = itemView.findViewById(R.id.progressbar);
            playTypeText = (TextView) itemView.findViewById(R.id.tvPlayType);
            LinearLayout layoutPlayType = (LinearLayout) itemView.findViewById(R.id.layoutPlayType);
        }
    }

    /**
     * The method is static, so it takes the holder as a parameter; the cast holds because it is
     * registered only in the "1"/"4" branch. On ACTION_DOWN a playing video is paused and the play
     * icon shown again. DOWN and UP are consumed by returning true, while other actions such as
     * MOVE return false.
     */
    private static boolean handleVideoTouch(RecyclerView.ViewHolder holder, View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {

            if (((CEBannerRecyclerAdapter.VideoTypeViewHolder) holder).videoView.isPlaying()) {
                LogUtils.logD(TAG, "Pause");
                ((VideoTypeViewHolder) holder).videoView.pause();
                ((VideoTypeViewHolder) holder).playButton.setVisibility(View.VISIBLE);
            }
            return true;

        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            LogUtils.logD(TAG, "ACTION_UP");
            return true;
        }
        return false;
    }

    /**
     * Builds a GET request whose path ends with the customer detail id and the banner type, for
     * example "captureBannerHits/42/1" for id 42 and a video banner. It is sent through
     * ApiRequestHelper on the default executor, tagged with ID_GET_BANNER_CLICKS.
     */
    private void callBannerClicksURL(String playType) {
        ApiRequestHelper.sendRequest("https://api.example:9443/Gateway/action/consumeAPI",
                ServerUtils.getPromoterRequestVo(context, null, "GET",
                        "https://api.example:9443/promoterapp/promoterAppRestServices/captureBannerHits/"
                                + CENewCustomerFragment.custDetailId + "/" + playType),
                StringVollyRequest.ID_GET_BANNER_CLICKS, ThreadUtils.getDefaultExecutorService());
    }

    /**
     * Image, PPT and PDF taps only record the hit; the tapped view is not used.
     */
    private void trackBannerClick(CustomerPlanItem.NationalOffers item, View v) {
        callBannerClicksURL(item.getBannerType());
    }

    /**
     * Only type "1" opens PlayerActivity, receiving the video URL under the extra key "vdo_url".
     * The hit call sits after the switch, so every type, audio included, is counted on each tap.
     */
    private void playBannerVideo(CustomerPlanItem.NationalOffers item, View v) {
        switch (item.getBannerType()) {
            case "4":
                // audio
                break;
            case "1":
                // video
                Intent intent = new Intent(context, PlayerActivity.class);
                intent.putExtra("vdo_url", item.getBannerVideoUrl());
                context.startActivity(intent);
                break;
            case "0":
            case "2":
            case "3":
                break;

        }
        callBannerClicksURL(item.getBannerType());
    }

    private void downloadFileAndOpen(String json_url, String type) {
    }
}
