/*
 * Pairs an int count with a list of Keyword items and moves both through a Parcel. The count is
 * stored on its own and is never derived from the list size. The only constructor reads a Parcel,
 * so instances come from the CREATOR.
 */
package cc.velnomex.kymeditation.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KeywordModel implements Parcelable
{

	private int count;
	private List<Keyword> list;

	protected KeywordModel(Parcel in)
	{
		count = in.readInt();
		// Rebuilds each element with Keyword.CREATOR to match writeTypedList below; a list written
		// as null reads back as null.
		list = in.createTypedArrayList(Keyword.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(count);
		dest.writeTypedList(list);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Creator<KeywordModel> CREATOR = new Creator<KeywordModel>()
	{
		@Override
		public KeywordModel createFromParcel(Parcel in)
		{
			return new KeywordModel(in);
		}

		@Override
		public KeywordModel[] newArray(int size)
		{
			return new KeywordModel[size];
		}
	};

	public int getCount()
	{
		return count;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public List<Keyword> getList()
	{
		return list;
	}

	public void setList(List<Keyword> list)
	{
		this.list = list;
	}

	@Override
	public String toString()
	{
		return "KeywordModel{" +
				"count=" + count +
				", list=" + list +
				'}';
	}
}
