package net.altenex.fitax.ui.fitax.data.resp;

/**
 * One entry of a data dictionary (see DictionaryCode): its code and display name.
 */
public class Dictionary {
  public String code = "";
  public String name = "";
}
