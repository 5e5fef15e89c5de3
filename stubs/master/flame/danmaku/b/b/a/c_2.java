// Stand-in for the DanmakuFlameMaster bullet-comment settings (DanmakuContext); the app only declares a field of it.
package master.flame.danmaku.b.b.a;

public class c_2 {
}
