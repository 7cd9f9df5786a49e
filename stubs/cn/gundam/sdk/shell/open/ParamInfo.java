// Stand-in for the 9game SDK's init parameters.
package cn.gundam.sdk.shell.open;

public class ParamInfo {
    private int mGameId;
    private UCOrientation mOrientation;

    public int getGameId() {
        return mGameId;
    }

    public void setGameId(int gameId) {
        mGameId = gameId;
    }

    public void setOrientation(UCOrientation orientation) {
        mOrientation = orientation;
    }

    @Override
    public String toString() {
        return "gameId=" + mGameId + ", orientation=" + mOrientation;
    }
}
