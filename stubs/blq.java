// Stand-in for the game's title screen (blq).
public class blq extends awb {
}
