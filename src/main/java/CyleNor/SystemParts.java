package CyleNor;

/**
 * システム部品(現在は部品なし)
 */
public class SystemParts {
}
