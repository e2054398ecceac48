// Stand-in for the game's options screen (awl).
public class awl extends awb {
}
