/*
 * Supplies the onboarding pages to a ViewPager2. Each value in the list picks one title and
 * illustration, and the list size sets the page count. View holders inflate item_onboarding and
 * bind it through ItemOnboardingBinding.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemOnboardingBinding

class OnBoardingAdapter(private val list: List<Int>) : RecyclerView.Adapter<OnBoardingAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The stored value, not the position, picks the content. With the activity's list 1, 2, 3,
        // pages 0 to 2 show the first to third content.
        holder.bind(list[position])
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemOnboardingBinding.bind(view)
        /**
         * The when block sets the title as a side effect and yields the drawable id given to
         * setImageDrawable. Values 1 and 2 pick the first two pages, and every other value,
         * including 3, gets the third page. apply returns the binding itself.
         */
        fun bind(number: Int): ItemOnboardingBinding = binding.apply {
            imageBoarding.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context, when (number) {
                        1 -> {
                            binding.onBoardTitle.text =  itemView.context.getString(R.string.on_board_first_title)
                            R.drawable.img_onboarding_1
                        }
                        2 -> {
                            binding.onBoardTitle.text = itemView.context.getString(R.string.on_board_second_title)
                            R.drawable.img_onboarding_2
                        }
                        else ->{
                            binding.onBoardTitle.text = itemView.context.getString(R.string.on_board_third_title)
                            R.drawable.img_onboarding_3
                          }
                    }
                )
            )
        }
    }
}
