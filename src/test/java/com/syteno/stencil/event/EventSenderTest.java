/*
 * Checks that each EventSender helper posts its event model on the SDK event bus with the values
 * it was given, using one Subscriber that implements every event interface. Handlers named onEvent
 * are expected to run during the post itself, so the first test asserts right after each call.
 * Handlers named onEventMainThread are expected to be queued on the main looper, so the second
 * test posts from a worker thread and only sees them after idling that looper. Registering in the
 * Before method and unregistering in the After method keeps a subscriber from catching a later
 * test's events.
 */
package com.syteno.stencil.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syteno.stencil.bean.ActionBeanWrapper;
import com.syteno.stencil.bean.PlaceFacadeBean;
import com.syteno.stencil.bean.SceneReqBean;
import com.syteno.stencil.event.type.AlarmTimerEventModel;
import com.syteno.stencil.event.type.BatteryEventModel;
import com.syteno.stencil.event.type.DevControlPanelEventModel;
import com.syteno.stencil.event.type.DevRelinkEventModel;
import com.syteno.stencil.event.type.DeviceConfigStatusEventModel;
import com.syteno.stencil.event.type.GroupDeviceJumpEventModel;
import com.syteno.stencil.event.type.MessageTipResponseEventModel;
import com.syteno.stencil.event.type.MyDeviceListUpdateModel;
import com.syteno.stencil.event.type.PlaceChooseEventModel;
import com.syteno.stencil.event.type.ScanEventModel;
import com.syteno.stencil.event.type.ScanGpsConfigEventModel;
import com.syteno.stencil.event.type.SceneListModifyEventModel;
import com.syteno.stencil.event.type.SceneListUpdateEventModel;
import com.syteno.stencil.event.type.SceneModifyActionEventModel;
import com.syteno.stencil.event.type.ShareNewEventModel;
import com.syteno.stencil.event.type.UIUpdateEventModel;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.device.bean.AlarmTimerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventSenderTest {

    /** The app's subscriber: one class that implements the event interfaces. */
    public static class Subscriber implements AlarmTimerEvent, BatteryChangedEvent, DeviceRelinkEvent,
            GroupDeviceJumpEvent, MessageTipResponseEvent, MyDeviceUpdateEvent, ScanEvent, ScanGpsConfigEvent,
            SceneListModifyEvent, SceneListUpdateEvent, SceneModifyActionEvent, PlaceChooseEvent, ShareNewEvent,
            OpenDevControlPanelEvent, UIUpdateEvent, DeviceConfigStatusEvent {
        /**
         * Holds every delivered model in arrival order; it is synchronized because handlers may
         * run on the posting thread rather than the test thread.
         */
        final List<Object> received = Collections.synchronizedList(new ArrayList<>());
        /**
         * Filled only by the main-thread handlers, so the second test can check which thread each
         * of them ran on.
         */
        final List<Thread> mainThreadCalls = new ArrayList<>();

        public void onEvent(AlarmTimerEventModel e) { received.add(e); }
        public void onEvent(BatteryEventModel e) { received.add(e); }
        public void onEvent(DevRelinkEventModel e) { received.add(e); }
        public void onEvent(GroupDeviceJumpEventModel e) { received.add(e); }
        public void onEvent(ScanEventModel e) { received.add(e); }
        public void onEvent(ScanGpsConfigEventModel e) { received.add(e); }
        public void onEvent(SceneListModifyEventModel e) { received.add(e); }
        public void onEvent(SceneListUpdateEventModel e) { received.add(e); }
        public void onEvent(SceneModifyActionEventModel e) { received.add(e); }
        public void onEvent(PlaceChooseEventModel e) { received.add(e); }
        public void onEvent(ShareNewEventModel e) { received.add(e); }
        /**
         * The main-thread handlers go through main so that both the calling thread and the model
         * are recorded.
         */
        public void onEventMainThread(MessageTipResponseEventModel e) { main(e); }
        public void onEventMainThread(MyDeviceListUpdateModel e) { main(e); }
        public void onEventMainThread(DevControlPanelEventModel e) { main(e); }
        public void onEventMainThread(UIUpdateEventModel e) { main(e); }
        public void onEventMainThread(DeviceConfigStatusEventModel e) { main(e); }

        private void main(Object e) {
            mainThreadCalls.add(Thread.currentThread());
            received.add(e);
        }

        <T> T last(Class<T> type) {
            // Returns the newest model and fails unless its exact class is the one asked for, so a
            // missing or stray post is caught before any getter is read; on an empty list the get
            // throws.
            Object o = received.get(received.size() - 1);
            assertSame(type, o.getClass());
            return type.cast(o);
        }
    }

    /**
     * JUnit builds a new test object for each test method, so every test starts with an empty
     * subscriber.
     */
    private final Subscriber subscriber = new Subscriber();

    @Before
    public void register() {
        TuyaSmartSdk.getEventBus().register(subscriber);
    }

    @After
    public void unregister() {
        TuyaSmartSdk.getEventBus().unregister(subscriber);
    }

    @Test
    public void helpersPostTheirModelsWithTheirValues() {
        AlarmTimerBean timer = new AlarmTimerBean();
        // addTimer must post the very timer passed in, which is why assertSame is used rather than
        // assertEquals.
        EventSender.addTimer(timer);
        assertSame(timer, subscriber.last(AlarmTimerEventModel.class).getAlarmTimerBean());
        EventSender.deleteTimer(timer);
        EventSender.modifyTimer(timer);
        // Three models so far: addTimer, deleteTimer and modifyTimer each post exactly one, and
        // nothing else has been posted in this test.
        assertEquals(3, subscriber.received.size());

        BatteryEventModel battery = new BatteryEventModel();
        EventSender.sendBatteryChangedEvent(battery);
        assertSame(battery, subscriber.last(BatteryEventModel.class));

        EventSender.sendDevRelink("dev1");
        assertEquals("dev1", subscriber.last(DevRelinkEventModel.class).getId());

        EventSender.sendJumpToGroupPage(42L);
        assertEquals(42L, subscriber.last(GroupDeviceJumpEventModel.class).getGroupId());

        // The first argument comes back as the result and the second as the source.
        EventSender.scanCallBack("addr", "qr");
        assertEquals("addr", subscriber.last(ScanEventModel.class).getResult());
        assertEquals("qr", subscriber.last(ScanEventModel.class).getSource());

        EventSender.sendScanGpsConfig("uuid-1");
        assertEquals("uuid-1", subscriber.last(ScanGpsConfigEventModel.class).getUuid());

        SceneReqBean scene = new SceneReqBean();
        EventSender.modifySceneList(scene, SceneListModifyEventModel.TYPE_DELETE);
        assertSame(scene, subscriber.last(SceneListModifyEventModel.class).getSceneReqBean());
        assertEquals(SceneListModifyEventModel.TYPE_DELETE, subscriber.last(SceneListModifyEventModel.class).getType());

        ArrayList<SceneReqBean> scenes = new ArrayList<>(Collections.singletonList(scene));
        EventSender.sendUpdateSceneList(scenes);
        // The caller's list instance itself travels in the model, so the subscriber sees the same
        // ArrayList.
        assertSame(scenes, subscriber.last(SceneListUpdateEventModel.class).getSceneReqBeen());

        ActionBeanWrapper action = new ActionBeanWrapper();
        EventSender.modifySceneTaskAction(action);
        assertSame(action, subscriber.last(SceneModifyActionEventModel.class).getBean());

        PlaceFacadeBean place = new PlaceFacadeBean();
        EventSender.placeChoose(place);
        assertSame(place, subscriber.last(PlaceChooseEventModel.class).getBean());

        EventSender.sendShareNewEvent(true);
        assertTrue(subscriber.last(ShareNewEventModel.class).isShareNew());
    }

    @Test
    public void mainThreadEventsPostedElsewhereArriveOnTheMainLooper() throws Exception {
        // Posting from a separate thread shows that main-thread handlers do not run on the thread
        // that posts.
        Thread worker = new Thread(() -> {
            EventSender.sendMessageTipResponse("tip", 7, true);
            EventSender.updateDeviceList();
            EventSender.sendDevControlPanelOpenedEvent("gw");
            EventSender.sendUIUpdateRequest();
            // configFailure gets a null first argument; only the status, error code and message
            // are checked below.
            EventSender.sendConfigDevStatus(DeviceConfigStatusEventModel.configFailure(null, "E1", "bad"));
        });
        worker.start();
        worker.join();
        // join has returned, yet nothing has arrived: the five models wait on the main looper,
        // which Robolectric runs only when the test idles it.
        assertTrue(subscriber.received.isEmpty());

        // Runs every queued message, delivering the five models in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, subscriber.received.size());
        // Each main-thread handler must have run on the looper's own thread, whatever thread
        // posted.
        for (Thread t : subscriber.mainThreadCalls) {
            assertSame(Looper.getMainLooper().getThread(), t);
        }
        // Indexes follow the posting order: 0 tip, 1 device list, 2 control panel, 3 UI update, 4
        // config status.
        MessageTipResponseEventModel tip = (MessageTipResponseEventModel) subscriber.received.get(0);
        assertEquals("tip", tip.getId());
        assertEquals(7, tip.getCode());
        assertTrue(tip.isResConfirmed());
        assertEquals("gw", ((DevControlPanelEventModel) subscriber.received.get(2)).getGwId());
        // sendUIUpdateRequest takes no argument and is expected to fill in TYPE_HAS_NEW_MESSAGE.
        assertEquals(UIUpdateEventModel.TYPE_HAS_NEW_MESSAGE, ((UIUpdateEventModel) subscriber.received.get(3)).getTpye());
        DeviceConfigStatusEventModel status = subscriber.last(DeviceConfigStatusEventModel.class);
        assertEquals(DeviceConfigStatusEventModel.STATUS_CONFIG_DEV_FAILURE, status.getStatus());
        assertEquals("E1", status.getErrorCode());
        assertEquals("bad", status.getError());
    }
}
