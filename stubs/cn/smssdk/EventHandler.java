// Stand-in for the Mob SMS SDK (not served by the registry): the callback type the app subclasses.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
