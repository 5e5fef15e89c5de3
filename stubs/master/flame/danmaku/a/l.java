// Stand-in for the DanmakuFlameMaster bullet-comment view interface (IDanmakuView), the members the app calls.
package master.flame.danmaku.a;

public interface l {

	/** isPrepared */
	boolean a();

	/** isPaused */
	boolean b();

	/** pause */
	void k();

	/** resume */
	void l();

	void setVisibility(int visibility);
}
