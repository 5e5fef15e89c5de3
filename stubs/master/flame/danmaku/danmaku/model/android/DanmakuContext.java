// Stand-in for the DanmakuFlameMaster bullet-comment settings (DanmakuContext); the app only declares a field of it.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
}
