// Stand-in for the game's screen (awb).
public class awb {
}
