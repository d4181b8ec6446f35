package dradanor.playandlearncheckers.LearnInformation;

//objects that wish to store information as instances of the Information class should implement this interface.
public interface StrategiesStore {

    /**
     * The implementations here throw IndexOutOfBoundsException outside 0 to getSize() - 1.
     */
    public InformationSet getData(int pos);

    public int getSize();
}
