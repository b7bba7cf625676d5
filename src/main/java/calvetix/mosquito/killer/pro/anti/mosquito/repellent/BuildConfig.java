package calvetix.mosquito.killer.pro.anti.mosquito.repellent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
