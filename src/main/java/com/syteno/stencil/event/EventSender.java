/*
 * Static helpers that each wrap their arguments in an event model and post it on the SDK's shared
 * event bus, so pages and services exchange notices without holding references to one another.
 * Every method funnels through send, the only place the bus is touched, and listeners implement
 * the interfaces in this package, each taking one model type. No method returns a result or waits
 * for delivery. Models the caller builds, as for battery, config status and message-tip requests,
 * are posted as given.
 */
package com.syteno.stencil.event;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.syteno.stencil.bean.ActionBeanWrapper;
import com.syteno.stencil.bean.PlaceFacadeBean;
import com.syteno.stencil.bean.SceneReqBean;
import com.syteno.stencil.event.type.AlarmTimerEventModel;
import com.syteno.stencil.event.type.BatteryEventModel;
import com.syteno.stencil.event.type.DevControlPanelEventModel;
import com.syteno.stencil.event.type.DevRelinkEventModel;
import com.syteno.stencil.event.type.DeviceConfigStatusEventModel;
import com.syteno.stencil.event.type.GroupDeviceJumpEventModel;
import com.syteno.stencil.event.type.GroupNameEditEventModel;
import com.syteno.stencil.event.type.MessageTipRequestEventModel;
import com.syteno.stencil.event.type.MessageTipResponseEventModel;
import com.syteno.stencil.event.type.MyDeviceListUpdateModel;
import com.syteno.stencil.event.type.PageCloseEventModel;
import com.syteno.stencil.event.type.PersonalInfoEventModel;
import com.syteno.stencil.event.type.PlaceChooseEventModel;
import com.syteno.stencil.event.type.ScanEventModel;
import com.syteno.stencil.event.type.ScanGpsConfigEventModel;
import com.syteno.stencil.event.type.SceneListModifyEventModel;
import com.syteno.stencil.event.type.SceneListUpdateEventModel;
import com.syteno.stencil.event.type.SceneModifyActionEventModel;
import com.syteno.stencil.event.type.ShareNewEventModel;
import com.syteno.stencil.event.type.UIUpdateEventModel;
import com.syteno.stencil.event.type.UpdateSharedDeviceListModel;

import java.util.ArrayList;

public class EventSender {

    /**
     * add timer
     */
    public static void addTimer(AlarmTimerBean alarmTimerBean) {
        // Add, delete and modify each post the same model type carrying only the bean, so nothing
        // set here tells a subscriber which of the three operations happened.
        AlarmTimerEventModel alarmTimerEventModel = new AlarmTimerEventModel();
        alarmTimerEventModel.setAlarmTimerBean(alarmTimerBean);
        send(alarmTimerEventModel);
    }

    /**
     * delete timer
     */
    public static void deleteTimer(AlarmTimerBean alarmTimerBean) {
        AlarmTimerEventModel alarmTimerEventModel = new AlarmTimerEventModel();
        alarmTimerEventModel.setAlarmTimerBean(alarmTimerBean);
        send(alarmTimerEventModel);
    }

    /**
     * modify a existing timer
     */
    public static void modifyTimer(AlarmTimerBean alarmTimerBean) {
        AlarmTimerEventModel alarmTimerEventModel = new AlarmTimerEventModel();
        alarmTimerEventModel.setAlarmTimerBean(alarmTimerBean);
        send(alarmTimerEventModel);
    }

    /**
     * 个人信息修改通知
     */
    public static void personalInfoChanged() {
        send(new PersonalInfoEventModel());
    }

    /**
     * 设备列表更新通知
     */
    public static void updateDeviceList() {
        send(new MyDeviceListUpdateModel());
    }

    public static void sendNetworkStatus(boolean available) {
        // Uses the SDK's own network-status model rather than one from this package, so listeners
        // must take that SDK type.
        send(new NetWorkStatusEventModel(available));
    }

    protected static void send(Object object) {
        // Looks up the bus from TuyaSmartSdk on every call; being protected, subclasses and
        // classes in this package can post other model types through the same bus.
        TuyaSmartSdk.getEventBus().post(object);
    }

    /**
     * 发送至群组Activity事件
     */
    public static void sendJumpToGroupPage(long groupId) {
        // The group id goes into the model as given, with no range or existence check here.
        send(new GroupDeviceJumpEventModel(groupId));
    }

    /**
     * 设备面板打开事件
     * @param id 设备id
     */
    public static void sendDevControlPanelOpenedEvent(String id) {
        send(new DevControlPanelEventModel(id));
    }

    /**
     * 分享收到后的新状态更新事件
     * @param isNew 是否有新的
     */
    public static void sendShareNewEvent(boolean isNew) {
        send(new ShareNewEventModel(isNew));
    }

    public static void sendBatteryChangedEvent(BatteryEventModel model) {
        // Adds nothing to the model, so the caller must fill every field before calling.
        send(model);
    }

    public static void closeBeforeActivity() {
        send(new PageCloseEventModel());
    }

    public static void updateSharedDeviceList() {
        send(new UpdateSharedDeviceListModel());
    }
    /**
     * 修改场景task action
     */
    public static void modifySceneTaskAction(ActionBeanWrapper wrapper) {
        send(new SceneModifyActionEventModel(wrapper));
    }

    /**
     * 修改场景task
     */
    public static void modifySceneList(SceneReqBean sceneReqBean, int action) {
        // The action int is passed through untouched; its meaning is set by
        // SceneListModifyEventModel and its subscribers.
        send(new SceneListModifyEventModel(sceneReqBean, action));
    }

    public static void placeChoose(PlaceFacadeBean placeFacadeBean) {
        send(new PlaceChooseEventModel(placeFacadeBean));
    }

    public static void scanCallBack(String addr, String source) {
        ScanEventModel event = new ScanEventModel();
        // addr is stored as the event's result with source beside it; neither is checked for null
        // or empty here.
        event.setResult(addr);
        event.setSource(source);

        send(event);
    }

    public static void groupNameEdit() {
        send(new GroupNameEditEventModel());
    }

    public static void sendConfigDevStatus(DeviceConfigStatusEventModel eventModel) {
        send(eventModel);
    }

    public static void sendMessageTipRequest(MessageTipRequestEventModel event) {
        send(event);
    }

    public static void sendMessageTipResponse(String id, int messageTipCode, boolean isConfirm) {
        // The tip code goes in through the constructor while the id and confirmation flag are set
        // afterwards, so all three reach the bus together in one post.
        MessageTipResponseEventModel event = new MessageTipResponseEventModel(messageTipCode);
        event.setId(id);
        event.setResConfirmed(isConfirm);
        send(event);
    }

    public static void sendUIUpdateRequest() {
        // This helper always posts TYPE_HAS_NEW_MESSAGE; any other code needs its own constructor call.
        send(new UIUpdateEventModel(UIUpdateEventModel.TYPE_HAS_NEW_MESSAGE));

    }

    public static void sendUpdateSceneList(ArrayList<SceneReqBean> mSceneEnableList) {
        // Wraps the list as passed, including a null or empty one, with no check here.
        send(new SceneListUpdateEventModel(mSceneEnableList));
    }

    public static void sendScanGpsConfig(String uuid) {
        send(new ScanGpsConfigEventModel(uuid));
    }

    public static void sendDevRelink(String id) {
        DevRelinkEventModel eventModel = new DevRelinkEventModel();
        // Only the id is set before posting; every other field keeps what the no-argument
        // constructor gives it.
        eventModel.setId(id);
        send(eventModel);
    }
}
