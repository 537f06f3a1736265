/*
 * Builds, while the view is constructed, the list of layer controllers that run over an ad's
 * container, and then passes events to them. The constructor finds the guide container, the mask
 * and a root view group by resource name. It then builds a bit mask from the ad type, the
 * placement's AdConfig, feature switches and the device sensors. For the bits that are set, and
 * for type 3 shake or slide ads, it creates controllers, each set up with the same context, ad,
 * placement, views, type and listener. Events enter through handleEvent, which may send a tracking
 * report first. dispatchEvent then hands each event to the layers in list order, with the extras
 * and the end-card flag. Subclasses supply only the layout params.
 */
package com.belrenor.adlayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belrenor.adtouch.AdUtils;
import com.belrenor.cache.FileCacheManager;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.feature.FeatureManager;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.interact.InteractiveLayer;
import com.belrenor.interact.RedirectTaskLayer;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.model.ClickableOffer;
import com.belrenor.basead.model.TaskTypeUtil;
import com.belrenor.basead.model.TrackingInfo;
import com.belrenor.plugin.PluginManager;
import com.belrenor.sdk.basead.ui.BaseATView;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.sensor.GyroController;
import com.belrenor.adtouch.AdTracker;
import com.belrenor.util.DensityUtil;
import com.belrenor.util.HashUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base ad container view
 */
public abstract class BaseAdView {

    /**
     * The parent container
     */
    public final ViewGroup container;

    /**
     * Ad data
     */
    public final AdOffer adData;

    /**
     * 广告位的配置
     */
    public final PlacementInfo adSlot;

    /**
     * ad type
     */
    public final int adType;

    /**
     * Parameters collected by putExtras. dispatchEvent copies them into each event's parameter
     * map, where key_has_endcard_improve always overrides an extra of the same name.
     */
    public final HashMap extras;

    /**
     * use a list to store all ad layers
     */
    public final ArrayList layers;

    /**
     * Holds isTypeAllowed(adType), set near the end of the constructor. It is sent to every layer
     * as key_has_endcard_improve, and when true it stops the report in handleEvent.
     */
    public boolean endcardImproveFlag = false;

    /**
     * The base constructor
     *
     * @param container      The target container
     * @param ad             Ad data
     * @param adSpecParam    The ad slot config for the ad
     * @param adTypeParam    ad type
     * @param actionListener The listener passed to every created ad layer
     */
    public BaseAdView(ViewGroup container, AdOffer ad, PlacementInfo adSpecParam,
                      int adTypeParam, ActionListener actionListener) {
        this.container = container;
        adData = ad;
        adSlot = adSpecParam;
        adType = adTypeParam;
        extras = new HashMap<>();
        // This local list shadows the final field and is assigned to it only after every layer has
        // been set up. Layers are added in the order below, which is also the order dispatchEvent
        // notifies them.
        ArrayList<BaseAdController> layers = new ArrayList();
        // findViewById returns null when the inflated layout lacks these ids. Of the layers, only
        // the playable and task layers are skipped when layout is null.
        RelativeLayout layout = container.findViewById(
                DensityUtil.getResourceId(container.getContext(), "myoffer_guide2click_container", "id"));
        View mask = container.findViewById(
                DensityUtil.getResourceId(container.getContext(), "myoffer_guide2click_mask", "id"));

        // The layers attach to myoffer_rl_root when it is a ViewGroup, otherwise to
        // myoffer_splash_root when that is one, and otherwise to the container itself.
        ViewGroup parent = container;
        View rootView = container.findViewById(
                DensityUtil.getResourceId(container.getContext(), "myoffer_rl_root", "id"));
        if (rootView == null || !(rootView instanceof ViewGroup)) {
            rootView = container.findViewById(
                    DensityUtil.getResourceId(container.getContext(), "myoffer_splash_root", "id"));
            if (rootView != null && rootView instanceof ViewGroup) {
                parent = (ViewGroup) rootView;
            }
        } else {
            parent = (ViewGroup) rootView;
        }

        int flag = 0;
        boolean rvDeepRewardRegistered = false;
        // The task-layer branch reads this value to choose between a plain TaskLayer and the
        // reflectively created redirect layer.
        if (container instanceof BaseATView) { // 判断是否注册过RV回调
            rvDeepRewardRegistered = ((BaseATView) container).isRvDeepRewardListenerRegistered();
        }

        Context context = parent.getContext();
        // Creates the shared PluginManager instance if none exists yet, checking again while
        // holding the lock on the class.
        PluginManager pluginManager = PluginManager.instance;
        if (null == pluginManager) {
            synchronized (PluginManager.class) {
                pluginManager = PluginManager.instance;
                if (null == pluginManager) {
                    PluginManager.instance = new PluginManager();
                    pluginManager = PluginManager.instance;
                }
            }
        }

        // Seeds flag from the ad type. Type 100 only gets bit 0x1 when click interaction is on,
        // and it skips the computation below, which covers types 1 to 6 only.
        switch (adType) {
            case 100:
                if (com.belrenor.adtouch.AdUtils.isClickInteractive(adSlot))
                    flag = 1;
                else
                    flag = 0;
                break;
            case 1:
            case 2:
                // For types 1 and 2, the video bit 0x10 is set only when isTypeAllowed passes.
                // Otherwise control falls through to the cases below, which leave flag at 0.
                if (isTypeAllowed(adType)) {
                    flag = 0x10;
                    break;
                }
            case 3:
            case 4:
            case 5:
            case 6: {
                flag = 0x0;
                break;
            }
            default: {
                flag = 0x0;
            }
        }

        // Layer flags are only computed for ad types 1 to 6
        if (adType >= 1 && adType <= 6) {
            // Bit 0x4 adds a SpecialNoteLayer when any of the three stages it can schedule (5, 6
            // or 7) is enabled.
            AdConfig noteConfig = adSlot.adConfig;
            if (noteConfig.enableSound || noteConfig.enableStageSix || noteConfig.enableStageSeven) {
                flag |= 0x4;
            }

            // Type 4 never gets the click bit here, even with click interaction on.
            boolean adCan2Click = (adType == 1 || adType == 2
                    || adType == 3 || adType == 5 || adType == 6)
                    && com.belrenor.adtouch.AdUtils.isClickInteractive(adSlot);

            // With click interaction on, bit 0x1 is set when the ad is slide interactive. It is
            // also set when the ad is neither shake nor slide interactive, except for single-ad
            // type 4 placements holding a ClickableOffer whose matching orientation mode is 2. A
            // shake-only ad gets no bit.
            if (adCan2Click) {
                if (!com.belrenor.adtouch.AdUtils.isShakeInteractive(ad, adSlot) &&
                        !com.belrenor.adtouch.AdUtils.isSlideInteractive(ad, adSlot)) {
                    String str = String.valueOf(adSlot.type);
                    if (!str.equals("4") || !(adData instanceof ClickableOffer))
                        flag |= 0x1;
                    else {
                        ClickableOffer clickableOffer = (ClickableOffer) adData;
                        // When clickState is 1 the landscape mode is checked, and for any other
                        // value the portrait mode. For example, clickState 0 with portraitMode 2
                        // and maxAds 1 leaves 0x1 unset.
                        boolean status = (1 == clickableOffer.clickState);

                        AdConfig adConfig = adSlot.adConfig;
                        boolean set = false;
                        if (adConfig.maxAds == 1
                                && ((status && adConfig.landscapeMode == 2)
                                || (!status && adConfig.portraitMode == 2))) {
                            set = true;
                        }
                        if (!set)
                            flag |= 0x1;
                        else if (com.belrenor.adtouch.AdUtils.isSlideInteractive(ad, adSlot))
                            flag |= 0x1;
                    }
                } else if (com.belrenor.adtouch.AdUtils.isSlideInteractive(ad, adSlot)) {
                    flag |= 0x1;
                }
            }

            // Bit 0x2 adds a GuideClickController. It needs ad type 1 or 3, fingerIcon 1 and the
            // g2c_finger_icon feature.
            if ((adType == 1 || adType == 3) && (adSlot.adConfig.fingerIcon == 1)) {
                if (FeatureManager.getInstance().isEnabled("g2c_finger_icon"))
                    flag = 0x2 | flag;
            }

            // Bit 0x8 adds a PlayableAdController, but only when layout was found.
            if (adSlot.adConfig.clickGuide == 1) {
                flag |= 0x8;
            }
            if (adSlot.type == 1) {
                // 只有整个广告的类型是激励视频时，才初始化任务布局管理器
                boolean taskSupported =
                        TaskTypeUtil.hasFollowUpTaskCode(adSlot.adConfig.videoSettings);
                // A task is wanted unless a click guide with non-empty text is set, or popupMode
                // is 1 with no follow-up task code. popupMode 2 also needs a region-specific
                // feature switch.
                boolean hasTask = adSlot.type == 1
                        && (adSlot.adConfig.clickGuide != 1 ||
                        TextUtils.isEmpty(adSlot.adConfig.clickGuideText))
                        && (adSlot.adConfig.popupMode != 1 || taskSupported);
                if (hasTask && adSlot.adConfig.popupMode == 2) {
                    hasTask = DensityUtil.isChinaRegion() ? FeatureManager.getInstance().isEnabled("rv_task_complete_cn") :
                            FeatureManager.getInstance().isEnabled("rv_task_complete");
                }

                if (hasTask) {
                    // Bit 0x20 adds the task layer, which is created only when layout exists.
                    flag |= 0x20;
                }
            }

            // bubbleType 1 never shows a bubble. Otherwise bit 0x40 needs bubbleType 2 on
            // placement type 3 or 4, no click interaction, a non-empty timestamp or sessionId, and
            // the am_bubble feature.
            int bubbleType = adSlot.adConfig.bubbleType;
            if (bubbleType != 1) {
                int type = adSlot.type;
                boolean showBubble = true;
                if (type != 3) {
                    if (type != 4 || bubbleType != 2) {
                        showBubble = false;
                    } else if (com.belrenor.adtouch.AdUtils.isClickInteractive(adSlot) ||
                            (TextUtils.isEmpty(adData.timestamp) && TextUtils.isEmpty(adData.sessionId))
                            || !FeatureManager.getInstance().isEnabled("am_bubble")) {
                        showBubble = false;
                    }
                } else if (bubbleType != 2) {
                    // On placement type 3, bubbleType 3 with ad type 2 sets 0x40 directly when
                    // skipAllowed is not 1, bypassing the feature and interaction checks.
                    if (bubbleType == 3) {
                        if (adType == 2) {
                            AdConfig adConfig2 = adSlot.adConfig;
                            if (adConfig2.skipAllowed != 1) {
                                flag |= 0x40;
                            }
                        }
                    }
                    showBubble = false;
                } else if (com.belrenor.adtouch.AdUtils.isClickInteractive(adSlot) ||
                        (TextUtils.isEmpty(adData.timestamp) && TextUtils.isEmpty(adData.sessionId))
                        || !FeatureManager.getInstance().isEnabled("am_bubble")) {
                    showBubble = false;
                }
                if (showBubble) {
                    flag |= 0x40;
                }
            }

            // canControlGyro is true when the ad is shake or slide interactive and interactionType
            // is neither 2 nor 3. When true, it blocks both the gyro bit 0x100 and the radar bit
            // 0x80.
            int interactionType = adSlot.adConfig != null ? adSlot.adConfig.interactionType : -1;
            boolean hasGyroscope = false;
            boolean canControlGyro = AdUtils.isShakeInteractive(ad, adSlot)
                    && interactionType != 2
                    && interactionType != 3;
            if (AdUtils.isSlideInteractive(ad, adSlot)
                    && interactionType != 2
                    && interactionType != 3) {
                canControlGyro = true;
            }

            /// 陀螺仪
            if (!canControlGyro
                    && (this.adType == 1 || this.adType == 2 || this.adType == 3)
                    && interactionType == 3) {

                // The gyro bit 0x100 needs ad type 1, 2 or 3, interactionType 3, gyroscope_deny
                // not denied, at least one positive value among scale, xOffset and yOffset, and a
                // gyroscope sensor on the device.
                boolean controlable = !SDKContext.getInstance().isDenied("gyroscope_deny");
                if (controlable) {
                    boolean configAllowed = false;
                    AdConfig adConfig = adSlot.adConfig;
                    if (adConfig != null) {
                        float scale = adConfig.scale;
                        float rotationXValue = adConfig.xOffset;
                        float rotationYValue = adConfig.yOffset;
                        // For example, scale 0, xOffset 0 and yOffset 10 make this
                        // all-non-positive test false, so the negation below gives true.
                        configAllowed = scale <= 0.0f
                                && rotationXValue <= 0.0f
                                && rotationYValue <= 0.0f;
                        configAllowed = !configAllowed;
                    }

                    boolean checkHasGyroscope = false;
                    // Any failure in the sensor lookup counts as having no gyroscope.
                    try {
                        Context ctx = SDKContext.getInstance().getContext();
                        if (null != ctx) {
                            SensorManager sensorManager =
                                    (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
                            Sensor defaultSensor = sensorManager != null ? sensorManager
                                    .getDefaultSensor(Sensor.TYPE_GYROSCOPE) : null;
                            checkHasGyroscope = defaultSensor != null;
                        }
                    } catch (Throwable ignored) {
                        checkHasGyroscope = false;
                    }
                    hasGyroscope = configAllowed && checkHasGyroscope;
                }

                if (hasGyroscope)
                    flag |= 0x100;
            }

            // The radar bit 0x80 uses the same type and canControlGyro checks, but needs
            // interactionType 2.
            if (!canControlGyro
                    && (this.adType == 1 || this.adType == 2 || this.adType == 3)
                    && interactionType == 2) {
                flag |= 0x80;
            }
        }

        Context containerContext = parent.getContext();
        // The order of these blocks fixes the notification order: video, guide click, note,
        // playable, bubble, interaction, radar, gyro, interactive, task.
        if ((flag & 0x10) == 0x10) {
            BaseAdController controllerChannel = new VideoAdController();
            controllerChannel.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(controllerChannel);
        }
        if ((flag & 0x2) == 0x2) {
            GuideClickController controllerChannel = new GuideClickController();
            controllerChannel.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(controllerChannel);
        }
        if ((flag & 0x4) == 0x4) {
            BaseAdController controllerChannel = new SpecialNoteLayer();
            controllerChannel.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(controllerChannel);
        }

        if (layout != null && (flag & 0x8) == 0x8) {
            BaseAdController controllerChannel = new PlayableAdController();
            controllerChannel.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(controllerChannel);
        }
        if ((flag & 0x40) == 0x40) {
            BubbleController bubbleController = new BubbleController();
            bubbleController.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(bubbleController);
        }

        if ((flag & 0x1) == 0x1) {
            InteractionController interactionController = new InteractionController();
            interactionController.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(interactionController);
        }
        if ((flag & 0x80) == 0x80) {
            BaseAdController channel = new RadarController();
            channel.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask, adType, actionListener);
            layers.add(channel);
        }

        if ((flag & 0x100) == 0x100) {
            BaseAdController layer = new GyroController();
            layer.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(layer);
        }

        // This layer is added for type 3 shake or slide ads whatever the flag holds.
        if (adType == 3
                && (com.belrenor.adtouch.AdUtils.isShakeInteractive(ad, adSlot)
                || com.belrenor.adtouch.AdUtils.isSlideInteractive(ad, adSlot))) {
            BaseAdController layer = new InteractiveLayer();
            layer.setup(containerContext,
                    ad,
                    adSlot, parent,
                    layout, mask,
                    adType, actionListener);
            layers.add(layer);
        }
        // Without layout, no task layer is created even if bit 0x20 is set.
        if (layout != null) {
            if ((flag & 0x20) == 0x20) {
                TaskLayer taskLayer = null;
                // A plain TaskLayer is used when the placement or its config is missing, when no
                // follow-up task code is configured, or when the deep reward listener is not
                // registered.
                if (adSlot == null) {
                    taskLayer = new TaskLayer();
                } else {
                    AdConfig adConfig = adSlot.adConfig;
                    if (adConfig == null) {
                        taskLayer = new TaskLayer();
                    } else if (!TaskTypeUtil.hasFollowUpTaskCode(
                            adConfig.videoSettings)) {
                        TrackingInfo videoSettings = adSlot.adConfig.videoSettings;
                        taskLayer = new TaskLayer();
                    } else if (!rvDeepRewardRegistered) {
                        taskLayer = new TaskLayer();
                    } else if (com.belrenor.adlayer.AdUtils.isAppInstalled(
                            context,
                            adData)) {
                        if (adData.status == 3 && context != null) {
                            if (!TextUtils.isEmpty(adData.sessionId)
                                    && !TextUtils.isEmpty(adData.adType)) {
                                String packageName = com.belrenor.adlayer.AdUtils.getTargetPackage(adData);
                                if (!TextUtils.isEmpty(packageName)) {
                                    DensityUtil.openApp(context, packageName);
                                }
                            } else {
                                TextUtils.isEmpty(adData.adType);
                                TextUtils.isEmpty(adData.sessionId);
                            }
                        }
                        else if (adData.status == 6 && context != null) {
                            TextUtils.isEmpty(adData.videoUrl);
                            DensityUtil.openApp(context, "com.tencent.mm");
                        }
                        if (!TextUtils.isEmpty(adData.sessionId)) {
                            String deeplink = adData.sessionId;
                        }
                        taskLayer = new TaskLayer();
                    } else {
                        // Otherwise the same status-based app opening runs, where status 6 also
                        // needs a non-empty videoUrl.
                        if (context != null) {
                            if (!TextUtils.isEmpty(adData.sessionId)) {
                                String deeplink = adData.sessionId;
                            }
                            if (adData.status == 3) {
                                if (!TextUtils.isEmpty(adData.sessionId)
                                        && !TextUtils.isEmpty(adData.adType)) {
                                    String packageName = com.belrenor.adlayer.AdUtils.getTargetPackage(adData);
                                    if (!TextUtils.isEmpty(packageName)) {
                                        DensityUtil.openApp(context, packageName);
                                    }
                                }
                            } else if (adData.status == 6) {
                                String domain = adData.videoUrl;
                                if (!TextUtils.isEmpty(domain)) {
                                    domain = "com.tencent.mm";
                                    DensityUtil.openApp(context, domain);
                                }
                            }
                        }

                        // Creates RedirectTaskLayer by reflection. It falls back to a plain
                        // TaskLayer when construction throws or the result is not a TaskLayer.
                        try {
                            Object instance =
                                    RedirectTaskLayer.class.getDeclaredConstructor().newInstance();
                            if (instance instanceof TaskLayer) {
                                if (!TextUtils.isEmpty(adData.sessionId)) {
                                    String deeplink = adData.sessionId;
                                }
                                taskLayer = (TaskLayer) instance;
                            } else {
                                taskLayer = new TaskLayer();
                            }
                        } catch (Throwable ignored) {
                            taskLayer = new TaskLayer();
                        }
                    }
                }
                // Every branch above assigns taskLayer, so it is non-null here.
                taskLayer.setup(containerContext,
                        ad,
                        adSlot, parent,
                        layout, mask,
                        adType, actionListener);
                layers.add(taskLayer);
            } else {
                String flag1 = Integer.toHexString(flag);
            }
        }
        this.layers = layers;
        // Computed from the final adType. The same value feeds the event parameters and the report
        // check in handleEvent.
        endcardImproveFlag = isTypeAllowed(this.adType);

        // Only the first SpecialNoteLayer found is attached. The task is posted to the container,
        // so it runs after the constructor has returned.
        SpecialNoteLayer specialNote = null;
        if (this.layers.size() > 0)
            for (BaseAdController ele : (ArrayList<BaseAdController>) this.layers) {
                if (ele instanceof SpecialNoteLayer) {
                    specialNote = (SpecialNoteLayer) ele;
                    break;
                }
            }
        if (specialNote != null) {
            container.post(new SpecialNoteAttachTask(this, specialNote));
        }
    }

    /**
     * Create layout params to add the view
     *
     * @return layout params
     */
    public abstract ViewGroup.LayoutParams createLayoutParams();

    /**
     * Returns the first TaskLayer in the list, which may be the reflectively created redirect
     * layer. Returns null when no task layer was created.
     */
    public final TaskLayer findEndcardLayer() {
        if (layers != null && layers.size() > 0)
            for (BaseAdController element : (ArrayList<BaseAdController>) layers) {
                if (element instanceof TaskLayer)
                    return (TaskLayer) element;
            }
        return null;
    }

    /**
     * Dispatch ad event
     *
     * @param eventType event type
     */
    public final void dispatchEvent(int eventType) {
        // Does nothing when there are no layers. Off the main thread, the event is posted as an
        // EventDispatchTask to the main handler instead of being handled here.
        if (layers != null && layers.size() > 0) {
            if (MainHandlerHolder.isMainThread()) {
                // A new map is built for each event. Every layer receives the same map instance,
                // so a layer that changes it affects the layers after it.
                HashMap params = new HashMap();
                if (extras != null)
                    params.putAll(extras);
                params.put("key_has_endcard_improve", endcardImproveFlag);
                for (BaseAdController layer : (ArrayList<BaseAdController>) layers) {
                    layer.onEvent(eventType, params);
                }
            } else {
                MainHandlerHolder.getInstance().post(new EventDispatchTask(this, eventType));
            }
        }
    }

    public final void handleEvent(int eventType) {
        // For events 103 and 118, a report goes through AdTracker before dispatch when the
        // end-card flag is off and the end card is not skipped. The last argument is the offer
        // config's endcardType, or 1 when there is no config.
        if ((eventType == 103 || eventType == 118) &&
                !endcardImproveFlag
                && !com.belrenor.adtouch.AdUtils.isEndcardSkipped(adData, adSlot)) {
            AdTracker.report(adData,
                    adSlot,
                    com.belrenor.adtouch.AdUtils.getDisplayMode(adSlot, container.getContext()),
                    false,
                    0,
                    "",
                    0,
                    adData.config != null ? adData.config.endcardType : 1);
        }
        dispatchEvent(eventType);
    }

    /**
     * A null map is ignored. Later calls overwrite keys set by earlier ones.
     */
    public final void putExtras(HashMap params) {
        if (params != null) {
            extras.putAll(params);
        }
    }

    /**
     * Type 2 passes only for endcardType 5. Type 1 passes for endcardType 5, and for 2, 3 or 4
     * only if every check below holds. Any other type fails. It reads adSlot.adConfig, so both
     * must be non-null.
     */
    public final boolean isTypeAllowed(int type) {
        boolean result = true;
        if (type == 2) {
            if (adSlot.adConfig.endcardType != 5) {
                result = false;
            }
        } else if (type == 1) {
            AdConfig adConfig = adSlot.adConfig;
            int endcardType = adConfig.endcardType;
            if (endcardType == 2 || endcardType == 3 || endcardType == 4) {
                // A skipped end card fails endcardType 2, 3 and 4 at once, before any of the later
                // checks run.
                boolean posterValid = !com.belrenor.adtouch.AdUtils.isEndcardSkipped(adData, adSlot);
                /// 需要判断尾帧海报的提前加载
                adConfig = adSlot.adConfig;
                if (adConfig.endcardType == 4 && posterValid) {
                    if (TextUtils.isEmpty(adConfig.posterPath)) {
                        posterValid = false;
                    } else {
                        // For endcardType 4, the poster must already be cached. The file path
                        // comes from category 3 keyed by the hash of posterPath, and an empty
                        // posterPath or hash fails.
                        FileCacheManager cacheManager = FileCacheManager.getInstance();
                        String pathStr = adSlot.adConfig.posterPath;
                        String code = HashUtil.hash(pathStr);
                        if (TextUtils.isEmpty(code)) {
                            posterValid = false;
                        } else {
                            String path = cacheManager.getFilePath(3, code);
                            posterValid = new File(path).exists();
                        }
                        pathStr = adSlot.adConfig.posterPath;
                    }
                }
                FeatureManager fManager;
                // Each end-card type has its own feature switch. A disabled switch turns off a
                // result that earlier checks had passed.
                if (posterValid) {
                    if (adSlot.adConfig.endcardType == 3) {
                        fManager = FeatureManager.getInstance();
                        posterValid = fManager.isEnabled("ec_rp_top");
                    }
                    if (adSlot.adConfig.endcardType == 2) {
                        fManager = FeatureManager.getInstance();
                        posterValid = fManager.isEnabled("g2c_finger_icon");
                    }
                    if (adSlot.adConfig.endcardType == 4) {
                        fManager = FeatureManager.getInstance();
                        posterValid = fManager.isEnabled("ec_sec_poster");
                    }
                }
                if (posterValid) {
                    // For placement type 1 with an empty packageId, hidePoster or hideBanner set
                    // to 1 fails the check.
                    String strType = String.valueOf(adSlot.type);
                    if (TextUtils.equals(strType, "1")
                            && TextUtils.isEmpty(adData.packageId)) {
                        adConfig = adSlot.adConfig;
                        if (adConfig.hidePoster == 1) {
                            posterValid = false;
                        }
                        if (adConfig.hideBanner == 1) {
                            posterValid = false;
                        }
                    }
                }
                result = posterValid;
            } else if (endcardType != 5) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
