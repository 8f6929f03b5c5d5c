package unnamed;

/**
 * Single-method source of a ValueResult, read through provideValue.
 */
public interface ValueSource extends KClassifierKey
{
   ValueResult provideValue();
}
