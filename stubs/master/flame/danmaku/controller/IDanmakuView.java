// Stand-in for the DanmakuFlameMaster bullet-comment view interface (IDanmakuView), the members the app calls.
package master.flame.danmaku.controller;

public interface IDanmakuView {

	boolean isPrepared();

	boolean isPaused();

	void pause();

	void resume();

	void setVisibility(int visibility);
}
