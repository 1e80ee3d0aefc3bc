/*
 * Feeds a list widget with credit card type rows, each showing the card's name and an icon picked
 * from its code. getView inflates a new row on every call, fills it from the CreditCard at that
 * position and maps the normalized code to a drawable through getIconCard.
 */
package com.obvofen.core.checkout.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvofen.R;
import com.obvofen.core.checkout.entity.CreditCard;
import com.obvofen.core.common.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class CreditCardTypeAdapter extends BaseAdapter {

  protected ArrayList<CreditCard> mListCard;
  protected Context mContext;
  protected LayoutInflater mInflater;

  public CreditCardTypeAdapter(ArrayList<CreditCard> listCard, Context context) {
    this.mListCard = listCard;
    this.mContext = context;
    this.mInflater = LayoutInflater.from(mContext);
  }

  @Override
  public int getCount() {
    return mListCard.size();
  }

  @Override
  public Object getItem(int position) {
    return mListCard.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so rows cannot be told apart by id.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = mInflater.inflate(R.layout.core_adapter_creditcard_type, null);
    CreditCard card = (CreditCard) getItem(position);
    TextView tvName = (TextView) view.findViewById(R.id.tv_type);
    String name = card.getName();
    // When Utils.validateString rejects the name, the layout's own default text stays in place.
    if (Utils.validateString(name)) {
      tvName.setText(name);
    }
    ImageView imgType = (ImageView) view.findViewById(R.id.img_type);

    String code = card.getCode();
    if(Utils.validateString(code)){
      // Trimming and upper-casing lets input such as " vi " match the "VI" case below; Locale.ROOT
      // keeps casing the same whatever the device language.
      code = code.trim().toUpperCase(Locale.ROOT);
      Drawable icon = getIconCard(code);
      // An unmatched code yields null here, which leaves the row with no icon.
      imgType.setImageDrawable(icon);
    }
    return view;
  }

  // Returns null for card codes without a known icon
  protected Drawable getIconCard(String ccCode){
    // 0 marks that no case below matched.
    int idIcon = 0;
    switch (ccCode){
      case "AE":
        idIcon = R.drawable.ic_card_american_express;
        break;
      case "VI":
        idIcon = R.drawable.ic_card_visa;
        break;
      case "MC":
        idIcon = R.drawable.ic_card_mastercard;
        break;
      case "DI":
        idIcon = R.drawable.ic_card_discover;
        break;
      case "JCB":
        idIcon = R.drawable.ic_card_jcb;
        break;
    }
    if (idIcon == 0) {
      return null;
    }
    return mContext.getResources().getDrawable(idIcon);
  }


}
