/*
 * Builds the app's small event objects, each holding the values passed to its factory method or no
 * data at all. Static methods return static nested classes, so they need no factory instance.
 * Instance methods return inner classes, which are created through an EventFactory object. Many
 * constructors are package-private, so code in other packages must go through these factory
 * methods. Several event classes carry no fields and are told apart only by their type.
 */
package com.galnonia.newsapp.event;

import com.galnonia.newsapp.bean.AdInfo;
import com.galnonia.newsapp.bean.LivingRoomInfo;
import com.galnonia.newsapp.bean.parse.CacheInfo;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageFolder;
import com.galnonia.newsapp.lib.mediapicker.bean.ImageItem;
import com.galnonia.newsapp.lib.mediapicker.bean.VideoItem;

import java.util.ArrayList;

public class EventFactory {
    /**
     * Static factory for a field-less static event.
     */
    public static EmptyEventB createEmptyEventB() {
        return new EmptyEventB();
    }

    /**
     * target is any Object and is stored as given.
     */
    public static AdWinEvent createAdWinEvent(AdInfo adInfo, String winUrl, Object target) {
        return new AdWinEvent(adInfo, winUrl, target);
    }

    public static EmptyEventF createEmptyEventF() {
        return new EmptyEventF();
    }

    public static TargetEvent createTargetEvent(Object target) {
        return new TargetEvent(target);
    }

    public static LiveRoomEvent createLiveRoomEvent(boolean auto) {
        return new LiveRoomEvent(auto);
    }

    /**
     * Two-argument form also stores live info; the one-argument form above leaves liveInfo null.
     */
    public static LiveRoomEvent createLiveRoomEvent(boolean auto, LivingRoomInfo liveInfo) {
        return new LiveRoomEvent(auto, liveInfo);
    }

    /**
     * The Runnable is only stored; running it is up to whoever receives the event.
     */
    public static SubscribeEvent createSubscribeEvent(boolean isSubscribe, Runnable callback) {
        return new SubscribeEvent(isSubscribe, callback);
    }

    public static InventoryEvent createInventoryEvent(String inventoryId) {
        return new InventoryEvent(inventoryId);
    }

    public static EmptyEventW createEmptyEventW() {
        return new EmptyEventW();
    }

    /**
     * Instance method: EmptyEventZ is an inner class, so it is built as new
     * EventFactory().createEmptyEventZ() or through an existing factory.
     */
    public EmptyEventZ createEmptyEventZ() {
        return new EmptyEventZ();
    }

    public EmptyEventA createEmptyEventA() {
        return new EmptyEventA();
    }

    /**
     * The option list is stored by reference as voteOptions, so later changes the caller makes to
     * it are visible through the event.
     */
    public VoteEvent createVoteEvent(boolean isPkType, String voteTitle, ArrayList<String> voteOption) {
        return new VoteEvent(isPkType, voteTitle, voteOption);
    }

    public ParametersEvent createParametersEvent(ArrayList<String> parameters) {
        return new ParametersEvent(parameters);
    }

    public EmptyEventD createEmptyEventD() {
        return new EmptyEventD();
    }

    public EmptyEventE createEmptyEventE() {
        return new EmptyEventE();
    }

    public EmptyEventG createEmptyEventG() {
        return new EmptyEventG();
    }


    public ImageFolderEvent createImageFolderEvent(ImageFolder imageFolder) {
        return new ImageFolderEvent(imageFolder);
    }

    public NodeIdEvent createNodeIdEvent(String nodeId) {
        return new NodeIdEvent(nodeId);
    }

    public ImageItemEvent createImageItemEvent(ImageItem imageItem, boolean needExpand) {
        return new ImageItemEvent(imageItem, needExpand);
    }

    public EmptyEventL createEmptyEventL() {
        return new EmptyEventL();
    }

    public EmptyEventM createEmptyEventM() {
        return new EmptyEventM();
    }

    public TitleEvent createTitleEvent(String title) {
        return new TitleEvent(title);
    }


    public EmptyEventQ createEmptyEventQ() {
        return new EmptyEventQ();
    }

    public EmptyEventR createEmptyEventR() {
        return new EmptyEventR();
    }

    public AttentionEvent createAttentionEvent(boolean isAttention) {
        return new AttentionEvent(isAttention);
    }

    public CurrentIdEvent createCurrentIdEvent(String currentId) {
        return new CurrentIdEvent(currentId);
    }

    /**
     * Inner class with a package-private constructor; from other packages only
     * createCurrentIdEvent can build it.
     */
    public class CurrentIdEvent {
        public String currentId;

        CurrentIdEvent(String currentId) {
            this.currentId = currentId;
        }

    }


    public CacheInfoEvent createCacheInfoEvent(CacheInfo cacheInfo) {
        return new CacheInfoEvent(cacheInfo);
    }


    public class CacheInfoEvent {

        public CacheInfo cacheInfo;

        CacheInfoEvent(CacheInfo cacheInfo) {
            this.cacheInfo = cacheInfo;
        }
    }

    public class AttentionEvent {
        public boolean isAttention;
        /**
         * Not set by the constructor, so it starts false until assigned.
         */
        public boolean flag;

        public AttentionEvent(boolean isAttention) {
            this.isAttention = isAttention;
        }
    }

    /**
     * Field-less inner classes like this one have public implicit constructors but still need an
     * enclosing EventFactory instance.
     */
    public class EmptyEventL {
    }

    public class EmptyEventM {
    }

    public class EmptyEventQ {
        EmptyEventQ() {
        }
    }

    public class EmptyEventR {
        EmptyEventR() {
        }
    }


    public class ImageFolderEvent {
        public ImageFolder imageFolder;

        public ImageFolderEvent(ImageFolder imageFolder) {
            this.imageFolder = imageFolder;
        }
    }

    public class NodeIdEvent {
        public String nodeId;

        public NodeIdEvent(String nodeId) {
            this.nodeId = nodeId;
        }
    }

    public class ImageItemEvent {
        public ImageItem imageItem;
        public boolean needExpand;

        public ImageItemEvent(ImageItem imageItem, boolean needExpand) {
            this.imageItem = imageItem;
            this.needExpand = needExpand;
        }
    }


    public class EmptyEventE {
        EmptyEventE() {
        }
    }

    public class EmptyEventG {
        EmptyEventG() {
        }
    }


    public class EmptyEventD {
    }

    public class ParametersEvent {
        public ArrayList<String> parameters;

        public ParametersEvent(ArrayList<String> parameters) {
            this.parameters = parameters;
        }
    }

    public class VoteEvent {
        public boolean isPkType;
        public String voteTitle;
        public ArrayList<String> voteOptions;

        VoteEvent(boolean isPkType, String voteTitle, ArrayList<String> voteOption) {
            this.isPkType = isPkType;
            this.voteTitle = voteTitle;
            this.voteOptions = voteOption;
        }
    }

    public class EmptyEventA {
    }

    public class EmptyEventZ {
    }

    /**
     * Holds one VideoItem; built through createVideoItemEvent.
     */
    public class VideoItemEvent {
        public VideoItem videoItem;

        public VideoItemEvent(VideoItem videoItem) {
            this.videoItem = videoItem;
        }
    }

    public class TitleEvent {
        public String title;

        public TitleEvent(String title) {
            this.title = title;
        }
    }

    public VideoItemEvent createVideoItemEvent(VideoItem videoItem) {
        return new VideoItemEvent(videoItem);
    }

    /**
     * Static nested with a package-private constructor, so other packages use createEmptyEventF.
     */
    public static class EmptyEventF {
        EmptyEventF() {
        }
    }

    public static class TargetEvent {
        public Object target;

        TargetEvent(Object target) {
            this.target = target;
        }
    }

    public static class AdWinEvent {
        public AdInfo adInfo;
        public String winUrl;
        public Object target;

        AdWinEvent(AdInfo adInfo, String winUrl, Object target) {
            this.adInfo = adInfo;
            this.winUrl = winUrl;
            this.target = target;
        }
    }

    /**
     * 直播间
     */
    public static class LiveRoomEvent {
        /**
         * Set by both constructors; liveInfo is set only by the two-argument one.
         */
        public boolean auto;
        public LivingRoomInfo liveInfo;

        LiveRoomEvent(boolean auto) {
            this.auto = auto;
        }

        LiveRoomEvent(boolean auto, LivingRoomInfo liveInfo) {
            this.auto = auto;
            this.liveInfo = liveInfo;
        }
    }

    public static class SubscribeEvent {
        public boolean isSubscribe;
        public Runnable callback;

        SubscribeEvent(boolean isSubscribe, Runnable callback) {
            this.isSubscribe = isSubscribe;
            this.callback = callback;
        }
    }

    public static class InventoryEvent {
        public String inventoryId;

        InventoryEvent(String inventoryId) {
            this.inventoryId = inventoryId;
        }
    }

    public static class EmptyEventW {
        EmptyEventW() {

        }
    }

    public static class EmptyEventB {
    }

    /**
     * Static, so a foreground notice can be built without a factory instance.
     */
    public static ForegroundEvent createForegroundEvent() {
        return new ForegroundEvent();
    }

    /**
     * The app came back from the background.
     */
    public static class ForegroundEvent {
    }

    /**
     * One SelectionChangedEvent type implements both picker interfaces, so it can be handled as
     * either an image or a video selection event.
     */
    public SelectionChangedEvent createSelectionChangedEvent() {
        return new SelectionChangedEvent();
    }

    /**
     * This method and createImageTakeEvent both return a new ImageTakeEvent, so a receiver cannot
     * tell which one built it.
     */
    public ImageTakeEvent createTakePhotoEvent() {
        return new ImageTakeEvent();
    }

    public ImageTakeEvent createImageTakeEvent() {
        return new ImageTakeEvent();
    }

    /**
     * This method and createAddMediaEvent both return a new VideoTakeEvent, so a receiver sees the
     * same type from either call.
     */
    public VideoTakeEvent createVideoTakeEvent() {
        return new VideoTakeEvent();
    }

    /**
     * The video picker's add tile records a new video.
     */
    public VideoTakeEvent createAddMediaEvent() {
        return new VideoTakeEvent();
    }

    /**
     * Interfaces with no methods, used only so an event class can be typed as an image or a video
     * selection event.
     */
    public interface ImageSelectEvent {
    }

    public interface VideoSelectEvent {
    }

    /**
     * A picker's selection changed; the image and the video picker both subscribe to it.
     */
    public class SelectionChangedEvent implements ImageSelectEvent, VideoSelectEvent {
    }

    /**
     * Field-less inner class returned by two different factory methods.
     */
    public class ImageTakeEvent {
    }

    public class VideoTakeEvent {
    }
}
