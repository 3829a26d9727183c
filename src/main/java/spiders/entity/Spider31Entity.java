/*
 * Registers a small tameable mob type with the mod's element list and, on the client, binds it to
 * a renderer built from an eleven-part model and one fixed texture. The constructor subscribes the
 * element to the mod event bus, so registerModels receives the model registry event. initElements
 * must run first, because the renderer factory and both CustomEntity constructors read the static
 * entity field. CustomEntity sets its goals, attributes, damage filter and a hand interaction that
 * heals or tames with one accepted item, then always hands its position, world and the player to
 * WalkToSit31Procedure.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OwnerHurtByTargetGoal;
import net.minecraft.entity.ai.goal.OwnerHurtTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.WalkToSit31Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider31Entity extends SpidersRebornModElements.ModElement {
	/**
	 * Stays null until initElements builds the type, so anything that reads it earlier gets null.
	 */
	public static EntityType entity = null;
	public Spider31Entity(SpidersRebornModElements instance) {
		super(instance, 151);
		// Without this registration the @SubscribeEvent method would never be called from the mod
		// bus, and no renderer would be bound.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);

	}

	@Override
	public void initElements() {
		// The chain keeps velocity updates on, uses a tracking range of 128 and an update interval
		// of 3, and builds client copies through the packet constructor. The same "spider_31" id
		// is used for both the built type and its registry name.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c()
				.func_220321_a(0.5f, 0.5f)).func_206830_a("spider_31").setRegistryName("spider_31");
		// A supplier is added rather than the value itself, so the field is read when the list is
		// consumed, not at this point.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The third MobRenderer argument, 0.5f, is the shadow size. The anonymous subclass returns
		// the same texture location for every entity.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelAtala(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("spiders_reborn:textures/ppp.png");
				}
			};
		});
	}

	public static class CustomEntity extends TameableEntity {
		/**
		 * The packet's contents are not read; the instance is built from the static type, which
		 * must already be set.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// func_110163_bv is called again after a taming attempt and after a successful
			// inherited interaction.
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawning packet is what makes the client build this entity through the
			// custom client factory set in initElements.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		/**
		 * A lower number means higher priority within a selector. Priority 5 goes into
		 * field_70715_bh, while the other goals go into field_70714_bg. The getClass() array
		 * passed to func_220794_a names this entity's own class.
		 */
		protected void func_184651_r() {
			super.func_184651_r();
	      this.field_70714_bg.func_75776_a(1, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
	      this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1.0D));
	      this.field_70714_bg.func_75776_a(3, new OwnerHurtByTargetGoal(this));
	      this.field_70714_bg.func_75776_a(4, new OwnerHurtTargetGoal(this));
	      this.field_70715_bh.func_75776_a(5, (new HurtByTargetGoal(this, new Class[0])).func_220794_a(new Class[]{this.getClass()}));
	      this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
	      this.field_70714_bg.func_75776_a(7, new SwimGoal(this));

	   }

	   public CreatureAttribute func_70668_bt() {
	      return CreatureAttribute.field_223224_c_;
	   }

	   /**
	    * Returns false for every distance.
	    */
	   public boolean func_213397_c(double distanceToClosestPlayer) {
	      return false;
	   }

	   public SoundEvent func_184601_bQ(DamageSource ds) {
	      return (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	   }

	   public SoundEvent func_184615_bR() {
	      return (SoundEvent)ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	   }

	   // Ignores arrow and potion hits as well as several built-in damage sources
	   public boolean func_70097_a(DamageSource source, float amount) {
	      if (source.func_76364_f() instanceof ArrowEntity) {
	         return false;
	      } else if (source.func_76364_f() instanceof PotionEntity) {
	         return false;
	      } else if (source == DamageSource.field_76379_h) {
	         return false;
	      } else if (source == DamageSource.field_76367_g) {
	         return false;
	      } else if (source == DamageSource.field_76369_e) {
	         return false;
	      } else if (source == DamageSource.field_180137_b) {
	         return false;
	      } else {
	         // Any source not matched above reaches the inherited handler. The matched ones return
	         // false, and the inherited handler is never called for them.
	         return super.func_70097_a(source, amount);
	      }
	   }

	   public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
	      ItemStack itemstack = sourceentity.func_184586_b(hand);
	      // If the mob is tamed and func_152114_e rejects the player, no branch reassigns this, so
	      // the method still returns true.
	      boolean retval = true;
	      Item item = itemstack.func_77973_b();
	      // A held spawn egg skips all feeding and taming logic.
	      if (itemstack.func_77973_b() instanceof SpawnEggItem) {
	         retval = super.func_184645_a(sourceentity, hand);
	      } else if (this.field_70170_p.field_72995_K) {
	         // This branch changes nothing and only predicts the result: true for the accepted
	         // owner, or for any accepted item.
	         retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
	      } else if (this.func_70909_n()) {
	         if (this.func_152114_e(sourceentity)) {
	            // Healing needs func_110143_aJ below func_110138_aP. If the item passes
	            // func_219971_r, the amount comes from its func_219967_s value; otherwise a flat
	            // 4.0 is used.
	            if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
	               this.func_175505_a(sourceentity, itemstack);
	               this.func_70691_i((float)item.func_219967_s().func_221466_a());
	               retval = true;
	            } else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
	               this.func_175505_a(sourceentity, itemstack);
	               this.func_70691_i(4.0F);
	               retval = true;
	            } else {
	               retval = super.func_184645_a(sourceentity, hand);
	            }
	         }
	      } else if (this.func_70877_b(itemstack)) {
	         this.func_175505_a(sourceentity, itemstack);
	         // nextInt(3) yields 0, 1 or 2, so taming succeeds with a chance of one in three, and
	         // only when the Forge tame event does not veto it. Otherwise byte 6 is broadcast
	         // instead of byte 7.
	         if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
	            this.func_193101_c(sourceentity);
	            this.field_70170_p.func_72960_a(this, (byte)7);
	         } else {
	            this.field_70170_p.func_72960_a(this, (byte)6);
	         }

	         // This runs on both the success and the failure path, so each attempt with the
	         // accepted item counts.
	         this.func_110163_bv();
	         retval = true;
	      } else {
	         retval = super.func_184645_a(sourceentity, hand);
	         if (retval) {
	            this.func_110163_bv();
	         }
	      }

			{
				// This block runs after every branch, including the spawn egg path, whatever
				// retval holds. The procedure receives the position, the world and both entities
				// under fixed string keys.
				double x = this.func_226277_ct_();
				double y = this.func_226278_cu_();
				double z = this.func_226281_cx_();
				Entity entity = this;
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("sourceentity", sourceentity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				WalkToSit31Procedure.executeProcedure($_dependencies);
			}
			return retval;
		}

		/**
		 * The first three attributes are set only if they already exist. field_111264_e is
		 * registered when missing, so the final set call can never hit null.
		 */
		protected void func_110147_ax() {
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// The argument is ignored. The new instance comes from the static type in this
			// entity's own world.
			CustomEntity retval = (CustomEntity) entity.func_200721_a(this.field_70170_p);
			return retval;
		}

		public boolean func_70877_b(ItemStack stack) {
			// A null stack is rejected before it is dereferenced.
			if (stack == null) {
				return false;
			}
			{
				boolean retval = false;
				// A fresh one-count stack is built only to get its item. The stack's size is never
				// compared, so any count of that single item passes.
				retval = new ItemStack(Items.field_151078_bh, (int) (1)).func_77973_b() == stack.func_77973_b();
				if (retval) {
					return true;
				}
			}
			return false;
		}

	}
	/**
	 * The constructor sets the 64 by 32 texture-size fields and then creates each part with a
	 * texture offset, a position and one shape. Eight parts share a 2x4x2 shape at height 20, and
	 * three larger ones use 6x2x6, 5x5x5 and 5x4x3.
	 */
	public static class ModelAtala extends EntityModel<Entity> {
		public ModelRenderer Miercoles;
		public ModelRenderer Diciembre;
		public ModelRenderer Viernes;
		public ModelRenderer Martes;
		public ModelRenderer Enero;
		public ModelRenderer skere;
		public ModelRenderer ekhere;
		public ModelRenderer lunes;
		public ModelRenderer Domingo;
		public ModelRenderer epkere;
		public ModelRenderer Sabado;
		public ModelAtala() {
			field_78090_t = 64;
			field_78089_u = 32;
			Sabado = new ModelRenderer(this, 5, 26);
			Sabado.func_78793_a(-2.37F, 20.0F, -4.83F);
			Sabado.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			lunes = new ModelRenderer(this, 25, 12);
			lunes.func_78793_a(4.2F, 20.0F, 0.0F);
			lunes.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			Domingo = new ModelRenderer(this, 0, 19);
			Domingo.func_78793_a(-3.5F, 20.0F, -2.5F);
			Domingo.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			Miercoles = new ModelRenderer(this, 25, 19);
			Miercoles.func_78793_a(4.2F, 20.0F, -2.53F);
			Miercoles.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			Diciembre = new ModelRenderer(this, 5, 4);
			Diciembre.func_78793_a(-2.83F, 20.0F, 2.77F);
			Diciembre.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			Martes = new ModelRenderer(this, 20, 26);
			Martes.func_78793_a(3.23F, 20.0F, -5.1F);
			Martes.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			ekhere = new ModelRenderer(this, 38, 16);
			ekhere.func_78793_a(-1.67F, 20.0F, -2.93F);
			ekhere.func_228301_a_(0.0F, 0.0F, 0.0F, 6.0F, 2.0F, 6.0F, 0.0F);
			Viernes = new ModelRenderer(this, 20, 4);
			Viernes.func_78793_a(3.67F, 20.0F, 2.7F);
			Viernes.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			Enero = new ModelRenderer(this, 0, 12);
			Enero.func_78793_a(-3.5F, 20.0F, 0.0F);
			Enero.func_228301_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F);
			epkere = new ModelRenderer(this, 40, 3);
			epkere.func_78793_a(-1.0F, 17.0F, 2.0F);
			epkere.func_228301_a_(0.0F, 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, 0.0F);
			skere = new ModelRenderer(this, 43, 25);
			skere.func_78793_a(-1.0F, 18.0F, -6.0F);
			skere.func_228301_a_(0.0F, 0.0F, 0.0F, 5.0F, 4.0F, 3.0F, 0.0F);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
			// The parts are not parented to one another, so each one is drawn against the same
			// unchanged matrix stack and colour values.
			Sabado.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			lunes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Domingo.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Miercoles.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Diciembre.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Martes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			ekhere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Viernes.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			Enero.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			epkere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			skere.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		/**
		 * The body is empty, so the pose never changes with movement or head direction.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
				float headPitch) {
		}
	}

	
}
