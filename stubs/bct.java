// Stand-in for the game's connection handed to clientConnect (bct).
public class bct {
}
